package com.prilelix.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Handles the send result of the offline SMS.
 */
class OfflineSmsSentReceiver extends BroadcastReceiver
{
	final ac_offline offlineActivity;
	
	OfflineSmsSentReceiver(ac_offline activity)
	{
	    offlineActivity = activity;
	}
	
	public void onReceive(Context context, Intent intent)
	{
		// Each of the four send errors closes the progress dialog and reports non-delivery.
		// Success and any other code leave the dialog open.
		switch (getResultCode())
		{
			case android.telephony.SmsManager.RESULT_ERROR_GENERIC_FAILURE:
				offlineActivity.progressDialog.cancel();
				Toast.makeText(offlineActivity.getBaseContext(), R.string.sms_not_delivered, Toast.LENGTH_LONG)
						.show();
				break;
			case android.telephony.SmsManager.RESULT_ERROR_RADIO_OFF:
				offlineActivity.progressDialog.cancel();
				Toast.makeText(offlineActivity.getBaseContext(), R.string.sms_not_delivered, Toast.LENGTH_LONG)
						.show();
				break;
			case android.telephony.SmsManager.RESULT_ERROR_NULL_PDU:
				offlineActivity.progressDialog.cancel();
				Toast.makeText(offlineActivity.getBaseContext(), R.string.sms_not_delivered, Toast.LENGTH_LONG)
						.show();
				break;
			case android.telephony.SmsManager.RESULT_ERROR_NO_SERVICE:
				offlineActivity.progressDialog.cancel();
				Toast.makeText(offlineActivity.getBaseContext(), R.string.sms_not_delivered, Toast.LENGTH_LONG)
						.show();
				break;
			default:
				break;
		}		
	}
}
