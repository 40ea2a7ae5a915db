/*
 * Handles the delivery-report broadcast for an SMS sent from ac_contact and shows whether the SMS
 * arrived.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

// receives the SMS delivery result
class SmsDeliveryReceiver extends BroadcastReceiver {
	final ac_contact contact;

	SmsDeliveryReceiver(final ac_contact contact) {
		this.contact = contact;
	}

	@Override
	public void onReceive(Context context, Intent intent) { 

		// The progress dialog is closed before the result code is checked.
		contact.progressDialog.cancel();
		switch (getResultCode())
		{
		case Activity.RESULT_OK:
			Toast.makeText(contact.getBaseContext(), 
					contact.getString(R.string.sms_delivered),
					Toast.LENGTH_SHORT).show();
			// On successful delivery the screen stays open.
			break;
		case Activity.RESULT_CANCELED:
			Toast.makeText(contact.getBaseContext(), 
					contact.getString(R.string.sms_not_delivered),
					Toast.LENGTH_SHORT).show();
			// A failed delivery closes the contact screen after the toast.
			contact.finish();
			break;                        
		}
	}

}
