/*
 * Broadcast receiver for the result of an SMS send from the start screen. It reads the result code
 * given by the sender. On success it shows the sent message; on each of the four listed SmsManager
 * errors it shows the send-error text, hides the progress bar and sets sendFailed. Any other code
 * changes nothing.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;

class SendResultReceiver extends BroadcastReceiver {
	final ac_start activity;

	SendResultReceiver(ac_start a) {
		activity = a;
	}

	public void onReceive(Context context, Intent intent) {

		switch (getResultCode()) {
		// On success the progress bar stays visible.
		case Activity.RESULT_OK:
			activity.statusText.setText(R.string.etelaat_be_server_ferestadeshod);
			break;
		// Generic failure, no service, null PDU and radio off all take the same error path.
		case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
			activity.statusText.setText(R.string.khata_dar_ersal);
			activity.progressBar.setVisibility(View.GONE);
			activity.sendFailed = true;
			break;
		case SmsManager.RESULT_ERROR_NO_SERVICE:
			activity.statusText.setText(R.string.khata_dar_ersal);
			activity.progressBar.setVisibility(View.GONE);
			activity.sendFailed = true;
			break;
		case SmsManager.RESULT_ERROR_NULL_PDU:
			activity.statusText.setText(R.string.khata_dar_ersal);
			activity.progressBar.setVisibility(View.GONE);
			activity.sendFailed = true;
			break;
		case SmsManager.RESULT_ERROR_RADIO_OFF:
			activity.statusText.setText(R.string.khata_dar_ersal);
			activity.progressBar.setVisibility(View.GONE);
			activity.sendFailed = true;
			break;
		}
	}
}
