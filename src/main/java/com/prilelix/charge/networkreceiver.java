package com.prilelix.charge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Registered in the manifest for connectivity changes: once a network is up it asks the server for
 * a new notification (NotificationTask), which is then posted in the status bar and opened.
 */
public class networkreceiver extends BroadcastReceiver {
	static final int NOTIFICATION_ALERT = 45;
	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
			new NotificationTask(this).execute();
	}

	/**
	 * Posts the notification; tapping it opens the same ac_notification intent.
	 */
	void showNotification(Intent intent, String title, String message) {
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

		Notification notification = new Notification(R.drawable.logo, title, System.currentTimeMillis());
		notification.setLatestEventInfo(context, title, message, pendingIntent);

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(NOTIFICATION_ALERT, notification);
	}
}
