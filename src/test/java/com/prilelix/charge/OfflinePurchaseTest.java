package com.prilelix.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying a top-up offline by SMS: ac_offline from the main screen's button to the sent
 * SMS and on to ac_finish, with a stored login, the stand-in server and a contacts provider.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePurchaseTest {
    private ChargeServer server;
    private Context context;
    private TestSupport.Contacts contacts;

    @Before
    public void setUp() throws Exception {
        server = ChargeServer.start();
        context = RuntimeEnvironment.getApplication();
        TestSupport.login(context, "09121111111", "pass1234");
        contacts = Robolectric.setupContentProvider(TestSupport.Contacts.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String riyal(String amount) {
        return amount + " " + context.getString(R.string.riyal);
    }

    /** Lets the looper run the panels' slide animations to their end. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the number and confirms it, as the phone panel's continue button does. */
    private static void enterNumber(ac_offline screen, String number) {
        ((EditText) screen.findViewById(R.id.sharjselect_inpPhoneNumber)).setText(number);
        click(screen, R.id.sharejselect_btnEdame);
    }

    private static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    private static String decrypt(String hex) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesEncryptor.KEY, "AES"));
        return new String(cipher.doFinal(AesCipher.fromHex(hex)), "UTF-8");
    }

    /** Opens the contacts picker from the screen and returns the picked contact to it. */
    private static void pickContact(ac_offline screen, String contactId) {
        click(screen, R.id.sharjselect_contactlist);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        assertEquals(121212, pick.requestCode);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)));
        idle();
    }

    private static RecentItem recent(ac_offline screen, int position) {
        return (RecentItem) ((ListView) screen.findViewById(R.id.listview)).getAdapter().getItem(position);
    }

    @Test
    public void offlineRequestFromMainScreenGoesBySmsAndEndsOnTheFinishScreen() throws Exception {
        ac_main main = Robolectric.buildActivity(ac_main.class).setup().get();
        TestSupport.waitFor(() -> riyal("150000").equals(text(main, R.id.header_value)));
        AppUtils.setPref(context, "lastvalue", "1000");
        main.findViewById(R.id.main_btnOffline).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        while (!ac_offline.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main).getNextStartedActivity();
        }

        // the header shows the stored balance, then the server's
        ActivityController<ac_offline> controller = Robolectric.buildActivity(ac_offline.class, open).create();
        ac_offline screen = controller.get();
        assertEquals(riyal("1000"), text(screen, R.id.header_value));
        controller.start().resume().visible();
        TestSupport.waitFor(() -> riyal("150000").equals(text(screen, R.id.header_value)));

        // an Irancell number picks Irancell and offers the "shegeft" card; the amount goes on to confirm
        enterNumber(screen, "09351234567");
        assertFalse(shown(screen, R.id.sharejselect_cartlayout));
        assertTrue(shown(screen, R.id.sharjselect_layoutCarts));
        assertTrue(shown(screen, R.id.sharjselect_shegeft));
        click(screen, R.id.sharjeselect_btn5000);
        assertFalse(shown(screen, R.id.sharjselect_layoutCarts));
        assertTrue(shown(screen, R.id.sharjselect_layoutSelectedFinal));
        assertEquals(context.getString(R.string.mobile_) + "09351234567", text(screen, R.id.sharjselect_selectedname));
        assertEquals(R.drawable.irancell_largecart5000,
                shadowOf(((android.widget.ImageView) screen.findViewById(R.id.sharjselect_layoutSelectedCart)).getDrawable()).getCreatedFromResId());
        click(screen, R.id.sharjselect_shegeftback);
        assertTrue(((CheckBox) screen.findViewById(R.id.sharjselect_shegeft)).isChecked());

        // the request goes encrypted by SMS to the service number while the progress dialog shows
        click(screen, R.id.sharjeselect_btnStart);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShadowSmsManager.TextSmsParams sms = lastSms();
        assertEquals("30000000000000", sms.getDestinationAddress());
        assertEquals("20!!50000!!09121111111!!pass1234!!4!!9351234567", decrypt(sms.getText()));

        // the device reports it sent, then delivered: the finish screen takes over
        sms.getSentIntent().send(context, Activity.RESULT_OK, null);
        idle();
        assertTrue(progress.isShowing());
        assertFalse(screen.isFinishing());
        sms.getDeliveryIntent().send(context, Activity.RESULT_OK, null);
        idle();
        assertFalse(progress.isShowing());
        assertTrue(screen.isFinishing());
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(ac_finish.class.getName(), done.getComponent().getClassName());

        AppUtils.setPref(context, "lastvalue", "1000");
        ActivityController<ac_finish> finishController = Robolectric.buildActivity(ac_finish.class, done).create();
        ac_finish finish = finishController.get();
        assertEquals(context.getString(R.string.success_offline_sent_title), text(finish, R.id.finish_title));
        assertEquals(context.getString(R.string.success_offline_sent_message), text(finish, R.id.finish_message));
        assertEquals(riyal("1000"), text(finish, R.id.header_value));
        finishController.start().resume().visible();
        TestSupport.waitFor(() -> riyal("150000").equals(text(finish, R.id.header_value)));
        assertEquals("150000", AppUtils.getPref(context, "lastvalue"));
        assertFalse(finish.isFinishing());
    }

    @Test
    public void failedSendClosesTheDialogWithAToast() throws Exception {
        ac_offline screen = Robolectric.buildActivity(ac_offline.class).setup().get();
        enterNumber(screen, "09121234567");
        assertFalse(shown(screen, R.id.sharjselect_shegeft));
        click(screen, R.id.sharjeselect_btn1000);
        click(screen, R.id.sharjeselect_btnStart);
        Dialog progress = ShadowDialog.getLatestDialog();
        ShadowSmsManager.TextSmsParams sms = lastSms();
        assertEquals("20!!10000!!09121111111!!pass1234!!1!!9121234567", decrypt(sms.getText()));

        sms.getSentIntent().send(context, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        idle();
        assertFalse(progress.isShowing());
        assertEquals(context.getString(R.string.sms_not_delivered), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // sent again, and delivered: the finish screen opens once
        click(screen, R.id.sharjeselect_btnStart);
        lastSms().getSentIntent().send(context, Activity.RESULT_OK, null);
        lastSms().getDeliveryIntent().send(context, Activity.RESULT_OK, null);
        idle();
        assertEquals(ac_finish.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void operatorChosenByHandAndBackKeyWalksThePanelsBack() throws Exception {
        ac_offline screen = Robolectric.buildActivity(ac_offline.class).setup().get();
        enterNumber(screen, "09351234567");
        click(screen, R.id.sharjeselect_btn2000);
        assertTrue(shown(screen, R.id.sharjselect_layoutSelectedFinal));

        pressBack(screen);
        assertFalse(shown(screen, R.id.sharjselect_layoutSelectedFinal));
        assertTrue(shown(screen, R.id.sharjselect_layoutCarts));
        pressBack(screen);
        assertFalse(shown(screen, R.id.sharjselect_layoutCarts));
        assertTrue(shown(screen, R.id.sharejselect_cartlayout));
        assertFalse(screen.isFinishing());

        // a number moved to Hamrah-e Aval: the operator is chosen by hand
        click(screen, R.id.sharejselect_btnHamrah);
        assertTrue(shown(screen, R.id.sharjselect_layoutCarts));
        click(screen, R.id.sharjeselect_btn10000);
        assertEquals(R.drawable.hamraheaval_largecart10000,
                shadowOf(((android.widget.ImageView) screen.findViewById(R.id.sharjselect_layoutSelectedCart)).getDrawable()).getCreatedFromResId());
        click(screen, R.id.sharjeselect_btnStart);
        assertEquals("20!!100000!!09121111111!!pass1234!!1!!9351234567", decrypt(lastSms().getText()));

        pressBack(screen);
        pressBack(screen);
        pressBack(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void invalidNumberStaysOnThePhonePanel() {
        ac_offline screen = Robolectric.buildActivity(ac_offline.class).setup().get();
        enterNumber(screen, "");
        assertEquals(context.getString(R.string.shomare_tamas_ra_vared_namayid), ShadowToast.getTextOfLatestToast());
        enterNumber(screen, "09221234567");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.phone_not_valid), shadowOf(dialog).getTitle().toString());
        assertTrue(shown(screen, R.id.sharejselect_cartlayout));
        assertFalse(shown(screen, R.id.sharjselect_layoutCarts));
    }

    @Test
    public void numberFromTheContactsPicker() {
        contacts.rows.add(new String[] {"7", "+989351234567", "ali"});
        contacts.rows.add(new String[] {"7", "02166554433", "ali"});
        contacts.rows.add(new String[] {"8", "+989121234567", "reza"});
        contacts.rows.add(new String[] {"8", "09127654321", "reza"});
        contacts.rows.add(new String[] {"9", "02188776655", "office"});
        ac_offline screen = Robolectric.buildActivity(ac_offline.class).setup().get();

        // one mobile number, then a landline: the mobile fills the input and heads the recent numbers under the contact's name
        pickContact(screen, "7");
        assertEquals("09351234567", text(screen, R.id.sharjselect_inpPhoneNumber));
        assertEquals("Ali", recent(screen, 0).firstRow);
        assertEquals("09351234567", recent(screen, 0).secondRow);

        // several: the user chooses one
        pickContact(screen, "8");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        shadowOf(chooser).clickOnItem(1);
        idle();
        assertEquals("09127654321", text(screen, R.id.sharjselect_inpPhoneNumber));
        assertEquals("Reza", recent(screen, 0).firstRow);
        assertEquals("Ali", recent(screen, 1).firstRow);

        // none that is a mobile number
        pickContact(screen, "9");
        assertEquals(context.getString(R.string.havenotnumber), ShadowToast.getTextOfLatestToast());
        assertEquals("09127654321", text(screen, R.id.sharjselect_inpPhoneNumber));
    }

    @Test
    public void reopenedScreenShowsARecentNumberWithNoContactName() {
        contacts.rows.add(new String[] {"7", "09351234567", "ali"});
        ActivityController<ac_offline> first = Robolectric.buildActivity(ac_offline.class).setup();
        pickContact(first.get(), "7");
        first.pause().stop().destroy();
        // the contact is gone from the phone; the number stays among the recent ones
        contacts.rows.clear();
        contacts.rows.add(new String[] {"8", "09121234567", "reza"});

        ac_offline screen = Robolectric.buildActivity(ac_offline.class).setup().get();
        ListAdapter list = ((ListView) screen.findViewById(R.id.listview)).getAdapter();
        assertEquals(1, list.getCount());
        assertEquals("", recent(screen, 0).firstRow);
        assertEquals("09351234567", recent(screen, 0).secondRow);

        // a recent number is used by tapping its row
        View row = list.getView(0, null, null);
        assertEquals("09351234567", ((TextView) row.findViewById(R.id.lvi_secrow)).getText().toString());
        row.findViewById(R.id.lvi_back).performClick();
        assertEquals("09351234567", text(screen, R.id.sharjselect_inpPhoneNumber));

        // adding another keeps the unnamed one, newest first
        pickContact(screen, "8");
        assertEquals(2, list.getCount());
        assertEquals("Reza", recent(screen, 0).firstRow);
        assertEquals("", recent(screen, 1).firstRow);
        assertEquals("09351234567", recent(screen, 1).secondRow);
    }

    @Test
    public void finishScreenSendsAUserWithNoLoginToSignIn() {
        AppUtils.setPref(context, "tokan", "");
        ac_finish finish = Robolectric.buildActivity(ac_finish.class, new Intent(context, ac_finish.class)).setup().get();
        Intent next = shadowOf(finish).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ac_start.class.getName(), next.getComponent().getClassName());
        assertTrue(finish.isFinishing());
    }
}
