package com.prilelix.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Purchase reports: the reports menu, the purchase list, the chart and the monthly
 * totals, opened from the menu's buttons with a stored login, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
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

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Opens a report as the user does: the reports menu's button, then the screen it starts. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        ac_chartselect menu = Robolectric.buildActivity(ac_chartselect.class).setup().get();
        menu.findViewById(button).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private ac_transactionlist openList() {
        return open(R.id.chartselect_btnlistekharid, ac_transactionlist.class);
    }

    private ac_chart openChart() {
        return open(R.id.chartselect_btnKharidCart, ac_chart.class);
    }

    private ac_montly openMonthly() {
        return open(R.id.chartselect_btnKharideMahiyane, ac_montly.class);
    }

    private static View row(ac_transactionlist list, int position) {
        return list.adapter.getView(position, null, (ListView) list.findViewById(R.id.transactionlist_listview));
    }

    private static View row(ac_montly monthly, int position) {
        return monthly.adapter.getView(position, null, (ListView) monthly.findViewById(R.id.montly_listview));
    }

    private void assertChartRow(ac_chart chart, int row, int count, int price, int countId, int priceId) {
        assertEquals(View.VISIBLE, chart.findViewById(row).getVisibility());
        assertEquals(count + " " + context.getString(R.string.adad), text(chart, countId));
        assertEquals(price + " " + context.getString(R.string.toman), text(chart, priceId));
    }

    @Test
    public void reportsMenuShowsBalanceAndOpensTheThreeReportsAndTheHistory() {
        // the balance request is held back until the stored balance has been seen
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ac_chartselect menu = Robolectric.buildActivity(ac_chartselect.class).setup().get();
        String riyal = " " + context.getString(R.string.riyal);
        assertEquals("1000" + riyal, text(menu, R.id.header_value));
        assertEquals(1, held.size());
        new Thread(held.get(0)).start();
        TestSupport.waitFor(() -> ("150000" + riyal).equals(text(menu, R.id.header_value)));
        assertEquals("150000", AppUtils.getPref(context, "lastvalue"));

        menu.findViewById(R.id.chartselect_btnlistekharid).performClick();
        assertStarted(menu, ac_transactionlist.class);
        menu.findViewById(R.id.chartselect_btnKharidCart).performClick();
        assertStarted(menu, ac_chart.class);
        menu.findViewById(R.id.chartselect_btnKharideMahiyane).performClick();
        assertStarted(menu, ac_montly.class);
        menu.findViewById(R.id.header_cart).performClick();
        assertStarted(menu, ac_valuelist.class);
    }

    @Test
    public void purchaseListShowsEveryPurchaseAndCachesIt() throws Exception {
        ac_transactionlist list = openList();
        TestSupport.waitFor(() -> list.adapter.getCount() == 5);
        assertEquals(View.VISIBLE, list.findViewById(R.id.transaction_listholder).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.transaction_loadinglist).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.transaction_layoutreload).getVisibility());

        View first = row(list, 0);
        assertEquals("شارژ ایرانسل", text(first, R.id.lvi_firstrow));
        assertEquals("10000 ریال - 09121111111", text(first, R.id.lvi_secrow));
        assertEquals("2014-07-12 09:30:00", text(first, R.id.lvi_thirdrow));
        View last = row(list, 4);
        assertEquals("شارژ همراه اول", text(last, R.id.lvi_firstrow));
        assertEquals("100000 ریال - 09121111111", text(last, R.id.lvi_secrow));
        assertEquals(5, new JSONArray(AppUtils.getPref(context, "transactions")).length());

        list.findViewById(R.id.header_cart).performClick();
        assertStarted(list, ac_valuelist.class);
    }

    @Test
    public void chartShowsCountsPerOperatorAndAmountAsPieAndRows() {
        ac_chart chart = openChart();
        TestSupport.waitFor(() -> !AppUtils.getPref(context, "chargechart").equals(""));
        assertEquals(View.VISIBLE, chart.chartLayout.getVisibility());
        assertEquals(View.GONE, chart.loadingLayout.getVisibility());
        assertChartRow(chart, R.id.lvi_ir1000, 2, 2000, R.id.lvi_ir1000_count, R.id.lvi_ir1000_price);
        assertChartRow(chart, R.id.lvi_ir2000, 1, 2000, R.id.lvi_ir2000_count, R.id.lvi_ir2000_price);
        assertChartRow(chart, R.id.lvi_ha5000, 1, 5000, R.id.lvi_ha5000_count, R.id.lvi_ha5000_price);
        assertChartRow(chart, R.id.lvi_ha10000, 1, 10000, R.id.lvi_ha10000_count, R.id.lvi_ha10000_price);
        for (int gone : new int[] {R.id.lvi_ir5000, R.id.lvi_ir10000, R.id.lvi_ha1000, R.id.lvi_ha2000})
            assertEquals(View.GONE, chart.findViewById(gone).getVisibility());

        // the pie: one slice per amount bought, in the order of the rows
        assertEquals(4, chart.series.getItemCount());
        assertEquals(context.getString(R.string.irancell_1000), chart.series.getCategory(0));
        assertEquals(2.0, chart.series.getValue(0), 0);
        assertEquals(context.getString(R.string.hamraheaval_10000), chart.series.getCategory(3));
        assertEquals(4, chart.renderer.getRendererCount());
        assertEquals(chart.chartView.getParent(), chart.findViewById(R.id.chart));

        // a tap at the top of the pie (the first slice starts at 9 o'clock) names that slice
        View pie = chart.chartView;
        assertTrue(pie.getWidth() > 0 && pie.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        float x = pie.getWidth() / 2f, y = pie.getHeight() / 4f;
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.irancell_1000) + " : 2 " + context.getString(R.string.adad),
                ShadowToast.getTextOfLatestToast());

        chart.findViewById(R.id.header_cart).performClick();
        assertStarted(chart, ac_valuelist.class);
    }

    @Test
    public void monthlyShowsTotalsPerPersianMonthAndCachesThem() {
        ac_montly monthly = openMonthly();
        TestSupport.waitFor(() -> monthly.adapter.getCount() == 2);
        assertEquals(View.VISIBLE, monthly.findViewById(R.id.montly_listholder).getVisibility());
        assertEquals(View.VISIBLE, monthly.findViewById(R.id.montly_layoutreload).getVisibility());
        // July 2014 is Tir 1393 (10000 + 10000 + 20000), August is Mordad (50000 + 100000)
        View tir = row(monthly, 0);
        assertEquals("تیر", text(tir, R.id.lvi_firstrow));
        assertEquals("40000 ریال", text(tir, R.id.lvi_secrow));
        assertEquals("1393", text(tir, R.id.lvi_thirdrow));
        View mordad = row(monthly, 1);
        assertEquals("مرداد", text(mordad, R.id.lvi_firstrow));
        assertEquals("150000 ریال", text(mordad, R.id.lvi_secrow));
        assertTrue(AppUtils.getPref(context, "montlypurchase").contains("1393_5"));

        monthly.findViewById(R.id.header_cart).performClick();
        assertStarted(monthly, ac_valuelist.class);
    }

    @Test
    public void cachedReportsShowWithoutTheServerAndReloadFetchesAgain() {
        AppUtils.setPref(context, "transactions", "[{\"T_ID\":\"9\",\"Done\":\"1\",\"PaymentID\":\"1\",\"StartDate\":\"2014-06-01 10:00:00\","
                + "\"EndDate\":\"\",\"Value\":\"20000\",\"Phone\":\"09121111111\",\"PaymentStatus\":\"1\",\"CartType\":\"0\","
                + "\"CartNumber\":\"1\",\"CartValue\":\"2000\",\"Title2\":\"cached\"}]");
        AppUtils.setPref(context, "chargechart", "{\"irancell_1000\":0,\"irancell_2000\":7,\"irancell_5000\":0,\"irancell_10000\":0,"
                + "\"hamraheaval_1000\":0,\"hamraheaval_2000\":0,\"hamraheaval_5000\":0,\"hamraheaval_10000\":0}");
        AppUtils.setPref(context, "montlypurchase", "[{\"date\":\"1393_3\",\"value\":\"99000\"}]");
        server.stop();

        ac_transactionlist list = openList();
        ac_chart chart = openChart();
        ac_montly monthly = openMonthly();
        assertEquals(1, list.adapter.getCount());
        assertEquals("cached", text(row(list, 0), R.id.lvi_firstrow));
        assertChartRow(chart, R.id.lvi_ir2000, 7, 14000, R.id.lvi_ir2000_count, R.id.lvi_ir2000_price);
        assertEquals(View.GONE, chart.findViewById(R.id.lvi_ir1000).getVisibility());
        assertEquals(1, monthly.adapter.getCount());
        assertEquals("خرداد", text(row(monthly, 0), R.id.lvi_firstrow));

        // the server is back: each reload button fetches the current reports
        server = ChargeServer.start();
        list.findViewById(R.id.transaction_btnreload).performClick();
        chart.findViewById(R.id.chart_btnUpdate).performClick();
        monthly.findViewById(R.id.montly_btnreload).performClick();
        TestSupport.waitFor(() -> list.adapter.getCount() == 5 && monthly.adapter.getCount() == 2
                && chart.findViewById(R.id.lvi_ir1000).getVisibility() == View.VISIBLE);
        assertChartRow(chart, R.id.lvi_ir2000, 1, 2000, R.id.lvi_ir2000_count, R.id.lvi_ir2000_price);
        assertEquals(4, chart.series.getItemCount());
        assertEquals("تیر", text(row(monthly, 0), R.id.lvi_firstrow));
        assertTrue(AppUtils.getPref(context, "transactions").contains("184201"));
    }

    @Test
    public void unreadableCachedMonthlyReplyShowsNoAnswerAndReloads() {
        AppUtils.setPref(context, "montlypurchase", "server busy");
        ac_montly monthly = openMonthly();
        assertEquals(View.VISIBLE, monthly.findViewById(R.id.montly_loadinglist).getVisibility());
        assertEquals(context.getString(R.string.javabi_az_server_daryaft_nashod), text(monthly, R.id.montly_loadingmessage));
        monthly.findViewById(R.id.montly_btnreload).performClick();
        TestSupport.waitFor(() -> monthly.adapter.getCount() == 2);
        assertEquals(View.VISIBLE, monthly.findViewById(R.id.montly_listholder).getVisibility());
    }

    @Test
    public void emptyAccountShowsNoPurchasesInEachReport() {
        TestSupport.login(context, "09351111111", "abcd1234");
        String none = context.getString(R.string.shoma_ta_konon_hich_kharidi_nadashtid);
        ac_transactionlist list = openList();
        ac_chart chart = openChart();
        ac_montly monthly = openMonthly();
        TestSupport.waitFor(() -> none.equals(text(list, R.id.transaction_loadingmessage))
                && none.equals(text(chart, R.id.loadingmessage)) && none.equals(text(monthly, R.id.montly_loadingmessage)));
        assertEquals(View.GONE, list.findViewById(R.id.transaction_listprogressbar).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.transaction_listholder).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.listprogressbar).getVisibility());
        assertEquals(View.GONE, chart.chartLayout.getVisibility());
        assertEquals(0, chart.series.getItemCount());
        assertTrue(chart.findViewById(R.id.chart_btnUpdate).isShown());
        assertEquals(View.GONE, monthly.findViewById(R.id.montly_listprogressbar).getVisibility());
        assertEquals(View.GONE, monthly.findViewById(R.id.montly_listholder).getVisibility());
    }

    @Test
    public void errorReplyOffersContactOrSignInAgain() {
        TestSupport.login(context, "09121111111", "wrong");
        ac_transactionlist list = openList();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خطا در ورود", shadowOf(dialog).getTitle().toString());
        assertEquals("اطلاعات ورود شما معتبر نیست. لطفا دوباره وارد شوید.", shadowOf(dialog).getMessage().toString());
        assertEquals(0, list.adapter.getCount());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppUtils.getPref(context, "tokan"));
        assertEquals("", AppUtils.getPref(context, "phone"));
        assertStarted(list, ac_start.class);
        assertTrue(list.isFinishing());

        TestSupport.login(context, "09121111111", "wrong");
        ac_montly monthly = openMonthly();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خطا در ورود", shadowOf(second).getTitle().toString());
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(monthly, ac_contact.class);
        assertTrue(monthly.isFinishing());
        assertEquals("", AppUtils.getPref(context, "montlypurchase"));
    }

    @Test
    public void chartWithoutNetworkShowsTheNoConnectionDialog() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ac_chart chart = openChart();
        String offline = context.getString(R.string.no_internet_connection);
        assertEquals(offline, text(chart, R.id.loadingmessage));
        assertEquals(offline, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("", AppUtils.getPref(context, "chargechart"));
    }
}
