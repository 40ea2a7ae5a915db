package com.prilelix.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen: ac_main, the launcher, with a stored login and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String NEWS = "http://www.charge-app.example/news";

    private ChargeServer server;
    private Application context;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        server = ChargeServer.start();
        context = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.login(context, "09121111111", "pass1234");
        AppUtils.setPref(context, "lastvalue", "1000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ac_main open() {
        return Robolectric.buildActivity(ac_main.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String rial(String amount) {
        return amount + " " + context.getString(R.string.riyal);
    }

    /** The screen's tasks run one after another: waits until all of them have answered. */
    private static void waitForTasks() {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        TestSupport.waitFor(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerShowsTheStoredThenTheServersBalance() {
        AppUtils.setPref(context, "lastnotification", "1");
        ActivityController<ac_main> controller = Robolectric.buildActivity(ac_main.class).create();
        ac_main activity = controller.get();
        assertEquals(rial("1000"), text(activity, R.id.header_value));
        controller.start().resume().visible();
        TestSupport.waitFor(() -> rial("150000").equals(text(activity, R.id.header_value)));
        assertEquals("150000", AppUtils.getPref(context, "lastvalue"));
    }

    @Test
    public void aReplyThatIsNotANumberLeavesTheBalance() {
        AppUtils.setPref(context, "lastnotification", "1");
        TestSupport.login(context, "09121111111", "wrong");
        ac_main activity = open();
        waitForTasks();
        assertEquals(rial("1000"), text(activity, R.id.header_value));
        assertEquals("1000", AppUtils.getPref(context, "lastvalue"));
    }

    @Test
    public void updateNoticeOnlyForANewerVersion() {
        AppUtils.setPref(context, "lastnotification", "1");
        server.setLatestVersion(7, "same");
        open();
        waitForTasks();
        assertNull(shadowOf(notifications).getNotification(50));

        server.setLatestVersion(8, "1.8");
        open();
        TestSupport.waitFor(() -> shadowOf(notifications).getNotification(50) != null);
        Notification update = shadowOf(notifications).getNotification(50);
        assertTrue(shadowOf(update).getContentText().toString().contains("1.8"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(update.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void serverNotificationOpensItsScreenOnce() {
        ac_main activity = open();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ac_notification.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", AppUtils.getPref(context, "lastnotification"));

        ac_notification screen = Robolectric.buildActivity(ac_notification.class, intent).setup().get();
        assertEquals("خبر تازه", text(screen, R.id.notification_title));
        assertEquals("شارژ همراه اول با تخفیف ویژه", text(screen, R.id.notification_message));
        assertEquals("مشاهده", text(screen, R.id.notification_button));
        screen.findViewById(R.id.notification_button).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(NEWS, link.getDataString());

        ac_main again = open();
        waitForTasks();
        assertNull(shadowOf(again).getNextStartedActivity());

        // a link of 8 characters or fewer leaves the button hidden
        intent.putExtra("link", "http://x");
        ac_notification shortLink = Robolectric.buildActivity(ac_notification.class, intent).setup().get();
        assertEquals(View.GONE, shortLink.findViewById(R.id.notification_layoutButton).getVisibility());
    }

    @Test
    public void connectivityChangePostsTheServerNotification() {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("خبر تازه", shadowOf(posted).getContentTitle().toString());
        assertEquals("شارژ همراه اول با تخفیف ویژه", shadowOf(posted).getContentText().toString());
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(ac_notification.class.getName(), opened.getComponent().getClassName());
        assertEquals(NEWS, opened.getStringExtra("link"));
        assertEquals("1", AppUtils.getPref(context, "lastnotification"));
    }

    @Test
    public void buttonsHeaderAndMenuOpenTheirScreens() {
        AppUtils.setPref(context, "lastnotification", "1");
        ac_main activity = open();
        activity.findViewById(R.id.main_btnIncrease).performClick();
        assertEquals(ac_inccach.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.header_cart).performClick();
        assertEquals(ac_valuelist.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertEquals(ac_settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_ersal);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_INTENT));
        waitForTasks();
    }
}
