package com.prilelix.charge;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sends the typed message by SMS to support, showing the progress dialog until SmsSentReceiver or
 * SmsDeliveryReceiver cancels it. A message that can't go (an empty one makes SmsManager throw)
 * gets a dialog whose OK is a DialogDismissListener.
 */
class ContactSendClickListener implements View.OnClickListener {
	final ac_contact activity;

	ContactSendClickListener(ac_contact a) {
		activity = a;
	}

	public void onClick(View v) {
		try {
			activity.progressDialog.show();
			activity.sendSms("30000000000000", activity.messageInput.getText().toString());
		} catch (Exception e) {
			activity.progressDialog.cancel();
			new AlertDialog.Builder(activity).setTitle(R.string.khata)
					.setMessage(R.string.payam_ersal_nashod)
					.setPositiveButton(R.string.ok, new DialogDismissListener(this)).create().show();
		}
	}
}
