package com.prilelix.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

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
 * Sign-up and sign-in: ac_start with no stored login, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private ChargeServer server;
    private Context context;

    @Before
    public void setUp() {
        server = ChargeServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens ac_start and picks sign-in or sign-up; the form fades in. */
    private static ac_start choose(int button) {
        ac_start activity = Robolectric.buildActivity(ac_start.class).setup().get();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_next).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.start_first).getVisibility());
        return activity;
    }

    private static void send(ac_start activity, String phone, String password, int button) {
        ((EditText) activity.findViewById(R.id.start_inpPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.start_inppassword)).setText(password);
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ac_start activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen opens, ac_start closes and the login is stored. */
    private void assertSignedIn(ac_start activity, String phone, String password, String simtype) {
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ac_main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(phone, AppUtils.getPref(context, "phone"));
        assertEquals(password, AppUtils.getPref(context, "tokan"));
        assertEquals(simtype, AppUtils.getPref(context, "simtype"));
    }

    @Test
    public void signUpOpensTheMainScreenWithTheStoredLogin() {
        ac_start activity = choose(R.id.btn_StartRegister);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_btnSend).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.start_btnLogin).getVisibility());
        send(activity, "09351234567", "new1234", R.id.start_btnSend);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_layoutProgress).getVisibility());
        assertEquals(context.getString(R.string.dar_hale_ersal_etelaat_be_server), text(activity, R.id.start_textProgressMessage));
        assertSignedIn(activity, "09351234567", "new1234", "0");
        assertEquals("0", AppUtils.getPref(context, "lastvalue"));
    }

    @Test
    public void signInOpensTheMainScreenWithTheStoredLogin() {
        ac_start activity = choose(R.id.btn_StartSignin);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_btnLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.start_btnSend).getVisibility());
        send(activity, "09121111111", "pass1234", R.id.start_btnLogin);
        assertEquals(context.getString(R.string.darhalevorod_lotfan_montazer_bemanid), text(activity, R.id.start_textProgressMessage));
        assertSignedIn(activity, "09121111111", "pass1234", "1");
    }

    @Test
    public void refusedSignUpAndSignInShowTheServersMessage() {
        ac_start activity = choose(R.id.btn_StartRegister);
        send(activity, "09121111111", "other12", R.id.start_btnSend);
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("این شماره موبایل قبلا ثبت نام کرده است", ShadowToast.getTextOfLatestToast());
        assertEquals("این شماره موبایل قبلا ثبت نام کرده است", text(activity, R.id.start_textProgressMessage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_layoutItems).getVisibility());

        ShadowToast.reset();
        ac_start login = choose(R.id.btn_StartSignin);
        send(login, "09121111111", "wrong1", R.id.start_btnLogin);
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("شماره موبایل یا رمز عبور اشتباه است", text(login, R.id.start_textProgressMessage));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", AppUtils.getPref(context, "tokan"));
    }

    @Test
    public void noAnswerShowsTheServerError() {
        server.stop();
        ac_start activity = choose(R.id.btn_StartSignin);
        send(activity, "09121111111", "pass1234", R.id.start_btnLogin);
        String error = context.getString(R.string.javabi_az_server_daryaft_nashod);
        TestSupport.waitFor(() -> error.equals(text(activity, R.id.start_textProgressMessage)));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.start_progressProgressBar).getVisibility());
    }

    @Test
    public void validateLoginChecksPhoneAndPassword() {
        ac_start activity = choose(R.id.btn_StartRegister);
        send(activity, "", "abcd", R.id.start_btnSend);
        assertEquals(context.getString(R.string.shomare_tamas_ra_vared_namayid), ShadowToast.getTextOfLatestToast());
        send(activity, "09351234567", "", R.id.start_btnSend);
        assertEquals(context.getString(R.string.ramze_oboor_ra_vared_namayid), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        for (String phone : new String[] {"0935123456", "09221234567"}) {
            ShadowAlertDialog.reset();
            send(activity, phone, "abcd", R.id.start_btnSend);
            assertEquals(context.getString(R.string.phone_not_valid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
        for (String password : new String[] {"abc", "رمزعبور"}) {
            ShadowAlertDialog.reset();
            send(activity, "09121234567", password, R.id.start_btnSend);
            assertEquals(password, context.getString(R.string.password_not_valid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
        // the field takes at most 8 characters, so a longer password only reaches isValidPassword
        assertFalse(activity.isValidPassword("abcd12345"));
        assertTrue(activity.isValidPassword("ABCD5678"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_layoutItems).getVisibility());

        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity.setActiveNetworkInfo(null);
        ShadowAlertDialog.reset();
        send(activity, "09121234567", "abcd", R.id.start_btnSend);
        assertEquals(context.getString(R.string.no_internet_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyWalksBackToTheChoice() {
        ac_start activity = choose(R.id.btn_StartSignin);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_first).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.start_next).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storedLoginClosesTheScreen() {
        TestSupport.login(context, "09121111111", "pass1234");
        assertTrue(Robolectric.buildActivity(ac_start.class).setup().get().isFinishing());
    }

    @Test
    public void signUpTextLinkOpensTheAgreement() {
        ac_start activity = choose(R.id.btn_StartRegister);
        TextView desc = activity.findViewById(R.id.start_txtNextDesc);
        URLSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.getText().length(), URLSpan.class);
        links[0].onClick(desc);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ac_agreement.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ac_agreement agreement = Robolectric.buildActivity(ac_agreement.class, intent).setup().get();
        assertEquals(context.getString(R.string.agreement_text),
                ((TextView) agreement.findViewById(R.id.agreement_text)).getText().toString());
    }
}
