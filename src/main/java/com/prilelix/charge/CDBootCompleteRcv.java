/*
 * Starts CDUSSDService whenever this receiver gets a broadcast; the log message names that
 * broadcast as the boot event.
 */
package com.prilelix.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CDBootCompleteRcv extends BroadcastReceiver {
    private String logTag = CDBootCompleteRcv.class.getSimpleName();
	@Override
	public void onReceive(Context context, Intent intent) {
		// make sure to start listening for Ussds
		Log.i(logTag, "rcvd boot event, launching service");
		context.startService(new Intent(context, CDUSSDService.class));
	}
}
