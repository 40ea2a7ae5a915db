/*
 * Handles the sent-status broadcast for an SMS started from ac_contact. It shows a toast for the
 * result and closes the screen only on success.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

// receives the result of sending an SMS
class SmsSentReceiver extends BroadcastReceiver {
	final ac_contact contact;

	SmsSentReceiver(final ac_contact contact) {
		this.contact = contact;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// The progress dialog is cancelled for every result, including codes that none of the
		// cases below match.
		contact.progressDialog.cancel();
		switch (getResultCode())
		{
		case Activity.RESULT_OK:
			Toast.makeText(contact.getBaseContext(), R.string.sms_sent, Toast.LENGTH_SHORT).show();
			// Only a successful send closes the contact screen; each error case leaves it open.
			contact.finish();
			break;
		case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
			Toast.makeText(contact.getBaseContext(), "Generic failure", Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_RADIO_OFF:
			Toast.makeText(contact.getBaseContext(), "Radio off", Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_NULL_PDU:
			Toast.makeText(contact.getBaseContext(), "Null PDU", Toast.LENGTH_SHORT).show();
			break;
		case SmsManager.RESULT_ERROR_NO_SERVICE:
			Toast.makeText(contact.getBaseContext(), "No service", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
