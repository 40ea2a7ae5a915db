/*
 * Positive button of the recovery dialog. It blanks the stored phone and tokan preferences, then
 * opens ac_start and finishes the charge activity, so the user goes through the start flow again.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ResetLoginListener implements DialogInterface.OnClickListener {
	
	final ShowRecoveryDialogRunnable parent;
	
	private final Activity context;
	
	ResetLoginListener(final ShowRecoveryDialogRunnable parent, final Activity context) {
		this.parent = parent;
		this.context = context;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		
		// Reset phone and tokan
		AppUtils.setPref(context, "phone", "");
		AppUtils.setPref(context, "tokan", "");
		
		// Go to start screen
		parent.activity.startActivity(new Intent(context, ac_start.class));
		// Finishing after the preferences are cleared keeps back navigation from reopening the
		// charge screen.
		parent.activity.finish();
	}
}
