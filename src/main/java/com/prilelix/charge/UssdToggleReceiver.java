/*
 * Receives the INSERT and DELETE intents registered in CDUSSDService.onBind and sets that
 * service's ussdListenerActive flag.
 */
package com.prilelix.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

// turns USSD listening on (INSERT) or off (DELETE)
class UssdToggleReceiver extends BroadcastReceiver {
	/**
	 * The service whose flag and log tag this receiver uses.
	 */
	final CDUSSDService service;

	UssdToggleReceiver(CDUSSDService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Actions other than these two leave the flag unchanged.
		if(intent.getAction().equals(Intent.ACTION_INSERT) ) {
			service.ussdListenerActive = true;
			Log.d(this.service.logTag, "activate ussd listener");
		}
		else if(intent.getAction().equals(Intent.ACTION_DELETE) ) {
			service.ussdListenerActive = false;
			Log.d(this.service.logTag, "deactivate ussd listener");
		}
	}
}
