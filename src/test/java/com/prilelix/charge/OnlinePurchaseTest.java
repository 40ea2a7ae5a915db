package com.prilelix.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying a top-up online: ac_sharjeselect as the main screen's buy-online button opens
 * it, with a stored login, the stand-in server and a contacts provider standing in for the phone's.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePurchaseTest {

    /** The phone's contacts: contact id, number, display name. */
    static final String[][] CONTACTS = {
            {"1", "09121234567", "ali"},
            {"2", "+989131234567", "sara"},
            {"2", "09357654321", "sara"},
            {"2", "02155556666", "sara"},
            {"3", "+989351112222", "reza"},
            {"3", "02177778888", "reza"},
            {"4", "02188887777", "office"}};

    private ChargeServer server;
    private Context context;

    @Before
    public void setUp() {
        server = ChargeServer.start();
        context = RuntimeEnvironment.getApplication();
        Collections.addAll(Robolectric.setupContentProvider(TestSupport.Contacts.class, ContactsContract.AUTHORITY).rows, CONTACTS);
        TestSupport.login(context, "09121111111", "pass1234");
        AppUtils.setPref(context, "lastvalue", "1000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ac_sharjeselect open() {
        return Robolectric.buildActivity(ac_sharjeselect.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Which of the number, amounts and confirm panels show. */
    private static String panels(Activity activity) {
        return (shown(activity, R.id.sharejselect_cartlayout) ? "number " : "")
                + (shown(activity, R.id.sharjselect_layoutCarts) ? "amounts " : "")
                + (shown(activity, R.id.sharjselect_layoutSelectedFinal) ? "confirm" : "");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int cardImage(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.sharjselect_layoutSelectedCart)).getDrawable()).getCreatedFromResId();
    }

    private static void typeAndContinue(Activity activity, String number) {
        ((EditText) activity.findViewById(R.id.sharjselect_inpPhoneNumber)).setText(number);
        click(activity, R.id.sharejselect_btnEdame);
    }

    private static void pay(ac_sharjeselect activity) {
        click(activity, R.id.sharjeselect_btnStart);
        assertTrue(shown(activity, R.id.sharjselect_prsLoading));
        assertFalse(shown(activity, R.id.sharjeselect_btnStart));
    }

    /** The contact picker is opened by the contacts button and answers with the picked contact. */
    private static void pickContact(ac_sharjeselect activity, int contactId) {
        click(activity, R.id.sharjselect_contactlist);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(121212, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)));
        idle();
    }

    /** The next started activity that is wanted (the main screen may also open a server notification). */
    private static Intent next(Activity activity, Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null)
                if (wanted.test(i))
                    found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private static String recentRows(ac_sharjeselect activity) {
        ListView list = activity.findViewById(R.id.listview);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(text(row, R.id.lvi_firstrow)).append('/').append(text(row, R.id.lvi_secrow)).append(' ');
        }
        return rows.toString().trim();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void buyOnlineFromMainOpensThePaymentPageWithTheServersToken() throws Exception {
        ac_main main = Robolectric.buildActivity(ac_main.class).setup().get();
        main.findViewById(R.id.main_btnBuyCharge).performClick();
        Intent started = next(main, i -> i.getComponent() != null && i.getComponent().getClassName().equals(ac_sharjeselect.class.getName()));
        ac_sharjeselect activity = Robolectric.buildActivity(ac_sharjeselect.class, started).setup().get();

        // the header shows the server's balance and opens the credit history
        TestSupport.waitFor(() -> ("150000 " + context.getString(R.string.riyal)).equals(text(activity, R.id.header_value)));
        click(activity, R.id.header_cart);
        next(activity, i -> i.getComponent() != null && i.getComponent().getClassName().equals(ac_valuelist.class.getName()));

        // the number starts as the stored phone; a 093 number is Irancell and offers the card type
        assertEquals("09121111111", text(activity, R.id.sharjselect_inpPhoneNumber));
        assertEquals("number ", panels(activity));
        typeAndContinue(activity, "09351234567");
        assertEquals("amounts ", panels(activity));
        assertTrue(shown(activity, R.id.sharjselect_shegeftlayout));

        click(activity, R.id.sharjeselect_btn2000);
        assertEquals("confirm", panels(activity));
        assertEquals(R.drawable.irancell_largecart2000, cardImage(activity));
        assertEquals(context.getString(R.string.mobile_) + "09351234567", text(activity, R.id.sharjselect_selectedname));
        click(activity, R.id.sharjselect_shegeftback);
        assertTrue(((CheckBox) activity.findViewById(R.id.sharjselect_shegeft)).isChecked());

        pay(activity);
        Intent payment = next(activity, i -> Intent.ACTION_VIEW.equals(i.getAction()));
        String url = payment.getData().toString();
        assertTrue(url, url.matches("https://www\\.payment-host\\.example/api/payment\\.php\\?p=9351234567&ct=4&gc=1&t=[0-9a-f]{32}&value=20000"));
        TestSupport.waitFor(activity::isFinishing);

        // the stand-in holds the purchase, unpaid
        List<NameValuePair> request = new ArrayList<NameValuePair>();
        request.add(new BasicNameValuePair("req", "41!!pass1234!!09121111111"));
        JSONArray purchases = new JSONArray(AppUtils.postRequest(request));
        JSONObject last = purchases.getJSONObject(purchases.length() - 1);
        assertEquals("0", last.getString("Done"));
        assertEquals("20000", last.getString("Value"));
        assertEquals("0", last.getString("CartType"));
    }

    @Test
    public void recentNumbersComeFromContactsNewestFirstAtMostThree() {
        AppUtils.setPref(context, "recentlist", "09120000001MM09121234567MM");
        ac_sharjeselect activity = open();
        assertEquals("Ali/09121234567 /09120000001", recentRows(activity));

        // one mobile number, then a landline: the mobile fills the field and goes on top
        pickContact(activity, 3);
        assertEquals("09351112222", text(activity, R.id.sharjselect_inpPhoneNumber));
        assertEquals("Reza/09351112222 Ali/09121234567 /09120000001", recentRows(activity));

        // several mobile numbers: a dialog offers the mobile ones, the chosen one fills the field
        pickContact(activity, 2);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        shadowOf(choice).clickOnItem(1);
        idle();
        assertEquals("09357654321", text(activity, R.id.sharjselect_inpPhoneNumber));
        assertEquals("Sara/09357654321 Reza/09351112222 Ali/09121234567", recentRows(activity));

        // a repeat moves to the top; a contact with no mobile number only toasts
        pickContact(activity, 1);
        assertEquals("Ali/09121234567 Sara/09357654321 Reza/09351112222", recentRows(activity));
        assertEquals("+989351112222MM09357654321MM09121234567MM", AppUtils.getPref(context, "recentlist"));
        pickContact(activity, 4);
        assertEquals(context.getString(R.string.havenotnumber), ShadowToast.getTextOfLatestToast());
        assertEquals("09121234567", text(activity, R.id.sharjselect_inpPhoneNumber));

        // tapping a row puts its number in the field; a new screen shows the kept list again
        ListView list = activity.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        list.getChildAt(2).findViewById(R.id.lvi_back).performClick();
        assertEquals("09351112222", text(activity, R.id.sharjselect_inpPhoneNumber));
        assertEquals("Ali/09121234567 Sara/09357654321 Reza/09351112222", recentRows(open()));
    }

    @Test
    public void panelsStepOnAndTheBackKeyWalksThemBack() {
        ac_sharjeselect activity = open();
        // a 091 number is Hamrah-e Aval, without the card type
        typeAndContinue(activity, "09127654321");
        assertEquals("amounts ", panels(activity));
        assertFalse(shown(activity, R.id.sharjselect_shegeftlayout));
        click(activity, R.id.sharjeselect_btn10000);
        assertEquals("confirm", panels(activity));
        assertEquals(R.drawable.hamraheaval_largecart10000, cardImage(activity));
        assertEquals("100000", activity.amount);

        pressBack(activity);
        assertEquals("amounts ", panels(activity));
        assertEquals("", activity.amount);
        pressBack(activity);
        assertEquals("number ", panels(activity));

        // the operator buttons choose by hand, whatever the prefix
        ((EditText) activity.findViewById(R.id.sharjselect_inpPhoneNumber)).setText("09901234567");
        click(activity, R.id.sharejselect_btnIrancell);
        assertEquals("amounts ", panels(activity));
        click(activity, R.id.sharjeselect_btn5000);
        assertEquals(R.drawable.irancell_largecart5000, cardImage(activity));
        click(activity, R.id.sharjselect_shegeftback);
        pressBack(activity);
        pressBack(activity);
        click(activity, R.id.sharejselect_btnHamrah);
        click(activity, R.id.sharjeselect_btn1000);
        assertEquals("confirm", panels(activity));
        assertEquals(R.drawable.hamraheaval_largecart1000, cardImage(activity));
        assertEquals(context.getString(R.string.mobile_) + "09901234567", text(activity, R.id.sharjselect_selectedname));

        // the card type ticked for Irancell is not sent for Hamrah-e Aval
        pay(activity);
        String url = next(activity, i -> Intent.ACTION_VIEW.equals(i.getAction())).getData().toString();
        assertTrue(url, url.contains("?p=9901234567&ct=1&"));
    }

    @Test
    public void wrongEmptyOrOfflineNumbersStayOnTheNumberPanel() {
        ac_sharjeselect activity = open();
        ((EditText) activity.findViewById(R.id.sharjselect_inpPhoneNumber)).setText("");
        activity.findViewById(R.id.sharejselect_btnEdame).performClick();
        assertNotNull(activity.findViewById(R.id.sharjselect_inpPhoneNumber).getAnimation());
        assertEquals(context.getString(R.string.shomare_tamas_ra_vared_namayid), ShadowToast.getTextOfLatestToast());
        typeAndContinue(activity, "02112345678");
        assertEquals(context.getString(R.string.phone_not_valid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.reset();
        typeAndContinue(activity, "0912");
        assertEquals(context.getString(R.string.phone_not_valid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        typeAndContinue(activity, "09121234567");
        assertEquals(context.getString(R.string.no_internet_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("number ", panels(activity));
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorRepliesShowTheirDialogsAndNoAnswerToasts() {
        // a stored login the server no longer takes: Error 5 offers to sign in again
        TestSupport.login(context, "09121111111", "stale");
        ac_sharjeselect activity = open();
        typeAndContinue(activity, "09121234567");
        click(activity, R.id.sharjeselect_btn1000);
        pay(activity);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog recovery = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خطا در ورود", shadowOf(recovery).getTitle().toString());
        recovery.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", AppUtils.getPref(context, "tokan"));
        assertEquals(ac_start.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Error 4 shows the server's message; Error 6 also offers contact us
        ac_sharjeselect other = open();
        assertFalse(other.handleResult(new SmsCommand("Error!!4!!عنوان!!پیام سرور")));
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("پیام سرور", shadowOf(message).getMessage().toString());
        assertFalse(other.handleResult(new SmsCommand("Error!!6!!عنوان!!پیام")));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(ac_contact.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        // no answer: the header keeps the stored balance, the pay button toasts the server error,
        // and the back key then closes the screen
        TestSupport.login(context, "09121111111", "pass1234");
        server.stop();
        ac_sharjeselect offline = open();
        typeAndContinue(offline, "09121234567");
        click(offline, R.id.sharjeselect_btn1000);
        pay(offline);
        TestSupport.waitFor(() -> context.getString(R.string.javabi_az_server_daryaft_nashod).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1000 " + context.getString(R.string.riyal), text(offline, R.id.header_value));
        pressBack(offline);
        assertTrue(offline.isFinishing());
        server = ChargeServer.start();
    }
}
