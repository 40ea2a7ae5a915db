package com.prilelix.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.TimeZone;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * The credit history: ac_valuelist as the main screen's header opens it, with a stored
 * login and the stand-in server. Dates are read on a phone set to Tehran time.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditHistoryTest {
    private ChargeServer server;
    private Context context;
    private TimeZone zone;

    @Before
    public void setUp() {
        server = ChargeServer.start();
        context = RuntimeEnvironment.getApplication();
        TestSupport.login(context, "09121111111", "pass1234");
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        server.stop();
    }

    private static ac_valuelist open() {
        return Robolectric.buildActivity(ac_valuelist.class).setup().get();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void showHistory(ac_valuelist activity) {
        activity.findViewById(R.id.valuelist_btnSoratHesab).performClick();
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row as the user reads it: description, kind, Persian date - time, and its colour. */
    private String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        int colour = ((ColorDrawable) row.findViewById(R.id.lvi_back).getBackground()).getColor();
        return text(row, R.id.lvi_firstrow) + " | " + text(row, R.id.lvi_thirdrow) + " | " + text(row, R.id.lvi_secrow)
                + " | " + (colour == Color.argb(255, 215, 249, 194) ? "green" : colour == Color.argb(255, 249, 194, 247) ? "pink" : colour);
    }

    @Test
    public void historyFromMainListsTheChangesInOrderWithPersianDates() {
        ac_main main = Robolectric.buildActivity(ac_main.class).setup().get();
        main.findViewById(R.id.header_cart).performClick();
        Intent started = IncreaseCreditTest.waitForStarted(main, ac_valuelist.class);
        ac_valuelist activity = Robolectric.buildActivity(ac_valuelist.class, started).setup().get();

        String credit = context.getString(R.string.etebare_shoma_) + "150000 " + context.getString(R.string.riyal);
        TestSupport.waitFor(() -> credit.equals(text(activity.getWindow().getDecorView(), R.id.valuelist_currentcach)));
        assertFalse(shown(activity, R.id.valuelist_progressbar));

        showHistory(activity);
        assertFalse(shown(activity, R.id.valuelist_main));
        assertTrue(shown(activity, R.id.valuelist_listprogressbar));
        ListView list = activity.findViewById(R.id.transactionlist_listview);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertFalse(shown(activity, R.id.valuelist_loadinglist));

        String up = context.getString(R.string.afzayesh_etebar), down = context.getString(R.string.kaheshe_etebar);
        assertEquals(6, list.getAdapter().getCount());
        // 2014-07-10 08:00 UTC is 19 Tir 1393, 12:30 in Tehran (summer time, +4:30)
        String first = row(list, 0);
        assertTrue(first, first.matches("افزایش اعتبار.* \\| " + Pattern.quote(up + " | 1393/04/19 - 12:30 | green")));
        assertEquals("خرید شارژ ایرانسل 10000 ریال | " + down + " | 1393/04/21 - 14:1 | pink", row(list, 1));
        assertEquals("خرید شارژ ایرانسل 20000 ریال | " + down + " | 1393/04/29 - 16:31 | pink", row(list, 3));
        // 2014-08-10 20:41 UTC is already the next day in Tehran: 20 Mordad 1393
        assertEquals("خرید شارژ همراه اول 100000 ریال | " + down + " | 1393/05/20 - 1:11 | pink", row(list, 5));

        // back returns to the first view; the header opens a fresh history in place of this one
        pressBack(activity);
        assertTrue(shown(activity, R.id.valuelist_main));
        assertFalse(shown(activity, R.id.valuelist_items));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.header_cart).performClick();
        IncreaseCreditTest.waitForStarted(activity, ac_valuelist.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAccountWithoutChangesShowsTheNotFoundMessage() {
        TestSupport.login(context, "09351111111", "abcd1234");
        ac_valuelist activity = open();
        showHistory(activity);
        String notFound = context.getString(R.string.listi_baraye_shomare_shoma_yaft_nashod);
        TestSupport.waitFor(() -> notFound.equals(text(activity.getWindow().getDecorView(), R.id.valuelist_loadingmessage)));
        assertFalse(shown(activity, R.id.valuelist_listprogressbar));
        assertFalse(shown(activity, R.id.transactionlist_listview));
        assertEquals(0, activity.adapter.getCount());

        // back returns to the first view, and the next try loads again
        pressBack(activity);
        assertTrue(shown(activity, R.id.valuelist_main));
        showHistory(activity);
        assertTrue(shown(activity, R.id.valuelist_listprogressbar));
        assertEquals(context.getString(R.string.darhale_khandane_etelaaat), text(activity.getWindow().getDecorView(), R.id.valuelist_loadingmessage));
        TestSupport.waitFor(() -> notFound.equals(text(activity.getWindow().getDecorView(), R.id.valuelist_loadingmessage)));
    }

    @Test
    public void anInvalidLoginOffersSigningInAgainOrContactUs() {
        TestSupport.login(context, "09121111111", "wrong");
        ac_valuelist activity = open();
        showHistory(activity);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خطا در ورود", shadowOf(dialog).getTitle().toString());
        assertEquals("اطلاعات ورود شما معتبر نیست. لطفا دوباره وارد شوید.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        IncreaseCreditTest.waitForStarted(activity, ac_start.class);
        assertEquals("", AppUtils.getPref(context, "phone"));
        assertEquals("", AppUtils.getPref(context, "tokan"));
        assertTrue(activity.isFinishing());

        TestSupport.login(context, "09121111111", "wrong");
        ShadowAlertDialog.reset();
        ac_valuelist again = open();
        showHistory(again);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        IncreaseCreditTest.waitForStarted(again, ac_contact.class);
        assertEquals("wrong", AppUtils.getPref(context, "tokan"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutNetworkTheCreditLineSaysSo() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.clearAllNetworks();
        connectivity.setActiveNetworkInfo(null);
        ac_valuelist activity = open();
        assertEquals(context.getString(R.string.no_internet_connection), text(activity.getWindow().getDecorView(), R.id.valuelist_currentcach));
        assertFalse(shown(activity, R.id.valuelist_progressbar));
    }
}
