package com.prilelix.charge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the delivery report: on success opens the finish screen and closes this one; on cancel
 * only hides the progress dialog.
 */
class OfflineSmsDeliveredReceiver extends BroadcastReceiver {
	 final ac_offline activity;
	 OfflineSmsDeliveredReceiver(final ac_offline activity)
	 {
	  this.activity=activity;
	 }

	        @Override 
	        public void onReceive(Context context, Intent intent) { 
	                switch (getResultCode()) 
	                { 
	                    case Activity.RESULT_OK: 
		  				activity.progressDialog.cancel();
		  				Intent finishIntent = new Intent(activity,ac_finish.class);
		  				finishIntent.putExtra("title", activity.getString(R.string.success_offline_sent_title));
		  				finishIntent.putExtra("message", activity.getString(R.string.success_offline_sent_message));
		  				activity.startActivity(finishIntent);
		  				// Finished so Back does not return to a request already sent.
		  				activity.finish();
	                        break; 
	                    // Other failure codes are not handled and leave the progress dialog open.
	                    case Activity.RESULT_CANCELED: 
		  				activity.progressDialog.cancel();
	                        break; 

	                }
	        }}
