package com.prilelix.charge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceScreen;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Emergency charge, contact us, FAQ, tutorial, settings and a received charge code, each
 * started as the app starts it, with a stored login and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private ChargeServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = ChargeServer.start();
        context = RuntimeEnvironment.getApplication();
        TestSupport.login(context, "09121111111", "pass1234");
        AppUtils.setPref(context, "lastvalue", "1000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String riyal(String amount) {
        return amount + " " + context.getString(R.string.riyal);
    }

    private void waitForHeader(Activity activity, String amount) {
        TextView header = activity.findViewById(R.id.header_value);
        TestSupport.waitFor(() -> riyal(amount).equals(header.getText().toString()));
        assertEquals(amount, AppUtils.getPref(context, "lastvalue"));
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void assertStarted(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void emergencyShowsBalanceAndPlacesTheUssdCall() {
        ac_emergency activity = Robolectric.buildActivity(ac_emergency.class).setup().get();
        waitForHeader(activity, "150000");

        activity.findViewById(R.id.emergency_btnRequest).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*150*09000000000%23", call.getData().toString());
    }

    @Test
    public void contactSendsTheMessageBySmsAndClosesWhenSent() throws Exception {
        ac_contact activity = Robolectric.buildActivity(ac_contact.class).setup().get();
        waitForHeader(activity, "150000");

        ((EditText) activity.findViewById(R.id.contact_Message)).setText("salam, ramzam yadam rafte");
        activity.findViewById(R.id.contact_Send).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("30000000000000", sms.getDestinationAddress());
        assertEquals("salam, ramzam yadam rafte", sms.getText());

        // the device reports the message sent, then delivered
        sms.getSentIntent().send(context, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(context.getString(R.string.sms_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        sms.getDeliveryIntent().send(context, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.sms_delivered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactFailuresKeepOrCloseTheScreenAsTheReceiversSay() throws Exception {
        ac_contact activity = Robolectric.buildActivity(ac_contact.class).setup().get();
        waitForHeader(activity, "150000");
        // an empty message can't go: a dialog says so and its OK closes it
        activity.findViewById(R.id.contact_Send).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(context.getString(R.string.payam_ersal_nashod),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        ((EditText) activity.findViewById(R.id.contact_Message)).setText("salam");
        activity.findViewById(R.id.contact_Send).performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        sms.getSentIntent().send(context, SmsManager.RESULT_ERROR_NO_SERVICE, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No service", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        sms.getDeliveryIntent().send(context, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.sms_not_delivered), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faqShowsBalanceQuestionsAndCloses() {
        ac_faq activity = Robolectric.buildActivity(ac_faq.class).setup().get();
        waitForHeader(activity, "150000");

        ListAdapter adapter = ((ListView) activity.findViewById(R.id.faq_listview)).getAdapter();
        assertEquals(12, adapter.getCount());
        android.view.View row = adapter.getView(11, null, null);
        assertEquals("من در استفاده از برنامه با مشکل بر خوردم .",
                ((TextView) row.findViewById(R.id.lvi_firstrow)).getText().toString());
        assertEquals("در هر لحظه از شبانه روز با ما تماس بگیرید .",
                ((TextView) row.findViewById(R.id.lvi_secrow)).getText().toString());

        activity.findViewById(R.id.tutorial_btnStart).performClick();
        assertTrue(activity.isFinishing());

        ac_faq again = Robolectric.buildActivity(ac_faq.class).setup().get();
        shadowOf(again).clickMenuItem(R.id.menu_learn);
        assertStarted(again, ac_tutorial.class);
        pressBack(again);
        assertStarted(again, ac_main.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void tutorialShowsBalanceAndOpensMainOrHistory() {
        ac_tutorial activity = Robolectric.buildActivity(ac_tutorial.class).setup().get();
        assertTrue(shows(activity.getWindow().getDecorView(), context.getString(R.string.tutorial_text)));
        waitForHeader(activity, "150000");

        activity.findViewById(R.id.header_cart).performClick();
        assertStarted(activity, ac_valuelist.class);
        activity.findViewById(R.id.tutorial_btnStart).performClick();
        assertStarted(activity, ac_main.class);
        assertTrue(activity.isFinishing());

        ac_tutorial again = Robolectric.buildActivity(ac_tutorial.class).setup().get();
        pressBack(again);
        assertStarted(again, ac_main.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void cartReceiveShowsCodeNotifiesVibratesAndDials() {
        Intent intent = new Intent(context, ac_cartreceive.class)
                .putExtra("chargecode", "1234567890123456").putExtra("carttype", "0").putExtra("value", "20000");
        ActivityController<ac_cartreceive> controller = Robolectric.buildActivity(ac_cartreceive.class, intent).create();
        ac_cartreceive activity = controller.get();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(60));
        assertArrayEquals(new long[] {0, 200, 100, 200, 100, 200},
                shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        controller.start().resume();
        assertNull(shadowOf(notifications).getNotification(60));

        assertEquals("1234567890123456", ((TextView) activity.findViewById(R.id.cc_ChargeCode)).getText().toString());
        assertEquals(context.getString(R.string.irancell), ((TextView) activity.findViewById(R.id.cc_type)).getText().toString());
        assertEquals("20000" + context.getString(R.string.riyali), ((TextView) activity.findViewById(R.id.cc_value)).getText().toString());

        activity.findViewById(R.id.cc_btnCharge).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*141*1234567890123456%23", call.getData().toString());
    }

    @Test
    public void cartReceiveDialsForTheCardOrThePhonesOperator() {
        Intent hamrah = new Intent(context, ac_cartreceive.class).putExtra("chargecode", "555").putExtra("carttype", "1");
        ac_cartreceive activity = Robolectric.buildActivity(ac_cartreceive.class, hamrah).setup().get();
        activity.findViewById(R.id.cc_btnCharge).performClick();
        assertEquals("tel:*140*%23555%23", shadowOf(activity).getNextStartedActivity().getData().toString());

        // no card type: the operator of the stored phone number (0935... is Irancell)
        AppUtils.setPref(context, "phone", "09351111111");
        Intent untyped = new Intent(context, ac_cartreceive.class).putExtra("chargecode", "777");
        activity = Robolectric.buildActivity(ac_cartreceive.class, untyped).setup().get();
        activity.findViewById(R.id.cc_btnCharge).performClick();
        assertEquals("tel:*141*777%23", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    private static void clickPreference(ac_settings activity, String key) {
        PreferenceScreen screen = activity.getPreferenceScreen();
        ListView list = activity.getListView();
        ListAdapter adapter = screen.getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof android.preference.Preference
                    && key.equals(((android.preference.Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    @Test
    public void settingsShowVersionAboutRateAndLowChargeSwitch() throws Exception {
        ac_settings activity = Robolectric.buildActivity(ac_settings.class).setup().get();

        clickPreference(activity, "prefs_info");
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(version));

        clickPreference(activity, "prefs_about");
        assertEquals(context.getString(R.string.about_us),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        clickPreference(activity, "prefs_nazar");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.prilelix.charge", rate.getData().toString());

        boolean before = AppUtils.getBoolPref(context, "lowcharge_alert", true);
        clickPreference(activity, "lowcharge_alert");
        assertEquals(!before, AppUtils.getBoolPref(context, "lowcharge_alert", true));
    }

    @Test
    public void settingsResetAsksThenClearsTheLoginAndOpensStart() {
        AppUtils.setPref(context, "transactions", "[]");
        ac_settings activity = Robolectric.buildActivity(ac_settings.class).setup().get();

        clickPreference(activity, "prefs_reset");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("pass1234", AppUtils.getPref(context, "tokan"));

        clickPreference(activity, "prefs_reset");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppUtils.getPref(context, "tokan"));
        assertEquals("", AppUtils.getPref(context, "phone"));
        assertEquals("", AppUtils.getPref(context, "transactions"));
        assertEquals("0", AppUtils.getPref(context, "lastvalue"));
        assertStarted(activity, ac_start.class);
        assertTrue(activity.isFinishing());
    }
}
