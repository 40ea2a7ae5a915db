/*
 * Shows an alert with cmd.value as its title and cmd.chargeCode as its message, offering two
 * choices: the negative button opens the support screen through ContactSupportListener, and the
 * positive one clears the login through ResetLoginListener.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;

class ShowRecoveryDialogRunnable implements Runnable {
	
	final ac_sharjeselect activity;
	
	private final Activity context;
	private final SmsCommand cmd;
	
	ShowRecoveryDialogRunnable(final ac_sharjeselect activity, final Activity context, final SmsCommand cmd) {
		this.activity = activity;
		this.context = context;
		this.cmd = cmd;
	}
	
	@Override
	public void run() {
		
		// Cancelling by back or an outside touch goes to RecoveryCancelListener, which changes
		// nothing.
		new AlertDialog.Builder(context).setTitle(cmd.value).setMessage(cmd.chargeCode).setOnCancelListener(new RecoveryCancelListener(this))
		.setNegativeButton(R.string.tamasbama, new ContactSupportListener(this, context))
		.setPositiveButton(R.string.tanzime_moadade_ramze_oboor, new ResetLoginListener(this, context)).create().show();
	}
}
