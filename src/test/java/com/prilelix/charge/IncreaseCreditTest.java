package com.prilelix.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Increasing the credit: ac_inccach as the main screen's increase button opens it, with a
 * stored login and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class IncreaseCreditTest {
    private static final String PAYMENT_PAGE = "https://www\\.charge-service\\.example/api/payment\\.php\\?t=[0-9a-f]{32}&value=";

    private ChargeServer server;
    private Context context;

    @Before
    public void setUp() {
        server = ChargeServer.start();
        context = RuntimeEnvironment.getApplication();
        TestSupport.login(context, "09121111111", "pass1234");
        AppUtils.setPref(context, "lastvalue", "1000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ac_inccach open() {
        return Robolectric.buildActivity(ac_inccach.class).setup().get();
    }

    private static void increase(ac_inccach activity, String amount) {
        ((EditText) activity.findViewById(R.id.inccharge_inpValue)).setText(amount);
        activity.findViewById(R.id.inccharge_btnIncrease).performClick();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_value)).getText().toString();
    }

    /** The next activity started (by any screen) that matches, waiting for the worker threads. */
    static Intent waitForStarted(Activity activity, Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; )
                if (wanted.test(next))
                    found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    static Intent waitForStarted(Activity activity, Class<? extends Activity> screen) {
        return waitForStarted(activity, intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName()));
    }

    /** Waits for the payment page and checks its address: the stand-in's token and the amount. */
    private static void assertPaymentPage(ac_inccach activity, String amount) {
        Intent payment = waitForStarted(activity, intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        String url = payment.getData().toString();
        assertTrue(url, url.matches(PAYMENT_PAGE + amount));
        assertTrue(activity.isFinishing());
    }

    private static AlertDialog waitForDialog() {
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void increaseFromMainOpensThePaymentPageWithTheServersToken() {
        ac_main main = Robolectric.buildActivity(ac_main.class).setup().get();
        main.findViewById(R.id.main_btnIncrease).performClick();
        Intent started = waitForStarted(main, ac_inccach.class);
        ac_inccach activity = Robolectric.buildActivity(ac_inccach.class, started).setup().get();

        // the header ends on the server's balance, which is stored for the next screens
        TestSupport.waitFor(() -> header(activity).equals("150000 " + context.getString(R.string.riyal)));
        assertEquals("150000", AppUtils.getPref(context, "lastvalue"));
        assertTrue(shown(activity, R.id.inccharge_layoutForm));
        assertTrue(!shown(activity, R.id.prsLoading));

        increase(activity, "20000");
        assertTrue(shown(activity, R.id.prsLoading));
        assertTrue(!shown(activity, R.id.inccharge_layoutForm));
        assertPaymentPage(activity, "20000");
    }

    @Test
    public void amountsOutsideTheLimitsAreStoppedBeforeAnyRequest() {
        ac_inccach activity = open();
        increase(activity, "50");
        assertNotNull(activity.findViewById(R.id.inccharge_inpValue).getAnimation());
        assertEquals(context.getString(R.string.lotfan_mablaeghekhod_ra_vared_namayid), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        for (String amount : new String[] {"9999", "500001"}) {
            ShadowAlertDialog.reset();
            increase(activity, amount);
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(context.getString(R.string.tavajoh), shadowOf(notice).getTitle().toString());
            assertEquals(context.getString(R.string._1000_20000_), shadowOf(notice).getMessage().toString());
            assertTrue(shown(activity, R.id.inccharge_layoutForm));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the limits themselves are good amounts
        increase(activity, "500000");
        assertPaymentPage(activity, "500000");
        ac_inccach lowest = open();
        increase(lowest, "10000");
        assertPaymentPage(lowest, "10000");
    }

    @Test
    public void withoutNetworkTheNoConnectionDialogOpensWifiSettings() {
        ac_inccach activity = open();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.clearAllNetworks();
        connectivity.setActiveNetworkInfo(null);

        increase(activity, "20000");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.no_internet_connecgtion), shadowOf(dialog).getTitle().toString());
        assertTrue(shown(activity, R.id.inccharge_layoutForm));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStarted(activity, intent -> Settings.ACTION_WIFI_SETTINGS.equals(intent.getAction()));
    }

    @Test
    public void anInvalidLoginOffersSigningInAgainOrContactUs() {
        TestSupport.login(context, "09121111111", "wrong");
        ac_inccach activity = open();
        increase(activity, "20000");
        AlertDialog dialog = waitForDialog();
        assertEquals("خطا در ورود", shadowOf(dialog).getTitle().toString());
        assertEquals("اطلاعات ورود شما معتبر نیست. لطفا دوباره وارد شوید.", shadowOf(dialog).getMessage().toString());
        assertEquals(context.getString(R.string.tanzime_moadade_ramze_oboor), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStarted(activity, ac_start.class);
        assertEquals("", AppUtils.getPref(context, "phone"));
        assertEquals("", AppUtils.getPref(context, "tokan"));
        assertTrue(activity.isFinishing());

        TestSupport.login(context, "09121111111", "wrong");
        ShadowAlertDialog.reset();
        ac_inccach again = open();
        increase(again, "20000");
        dialog = waitForDialog();
        assertEquals(context.getString(R.string.tamasbama), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForStarted(again, ac_contact.class);
        assertEquals("wrong", AppUtils.getPref(context, "tokan"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void noAnswerKeepsTheStoredBalanceAndShowsTheServerErrorToast() {
        System.setProperty("charge.server", "http://127.0.0.1:1");
        ac_inccach activity = open();
        increase(activity, "20000");
        TestSupport.waitFor(() -> context.getString(R.string.javabi_az_server_daryaft_nashod).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1000 " + context.getString(R.string.riyal), header(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
