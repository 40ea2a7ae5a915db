/*
 * Shows an alert whose title is the SmsCommand value and whose message is its chargeCode, offering
 * two exits from the ac_inccach screen.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;

class IncCacheReloginDialogRunnable implements Runnable {
	final ac_inccach owner;
	private final Activity activity;
	private final SmsCommand result;

	IncCacheReloginDialogRunnable(final ac_inccach o, final Activity a, final SmsCommand rl) {
		owner = o;
		activity = a;
		result = rl;
	}

	public void run() {
		// Negative opens ac_contact; positive clears the stored phone and tokan prefs before
		// opening ac_start; both finish owner, while cancelling does nothing.
		new AlertDialog.Builder(activity).setTitle(result.value).setMessage(result.chargeCode)
				.setOnCancelListener(new CancelListener(this))
				.setNegativeButton(R.string.tamasbama, new ContactClickListener(this, activity))
				.setPositiveButton(R.string.tanzime_moadade_ramze_oboor, new StartClickListener(this, activity))
				.create().show();

	}

}
