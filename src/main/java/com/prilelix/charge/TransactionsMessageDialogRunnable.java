package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a server message dialog, with value as the title and chargeCode as the message, on the
 * given activity context.
 */
class TransactionsMessageDialogRunnable implements Runnable {
	
	final ac_transactionlist activity;
	
	private final Activity context;
	private final SmsCommand cmd;
	
	TransactionsMessageDialogRunnable(final ac_transactionlist activity, final Activity context, final SmsCommand cmd) {
		this.activity = activity;
		this.context = context;
		this.cmd = cmd;
	}
	
	@Override
	public void run() {
		
		new AlertDialog.Builder(context).setTitle(cmd.value).setMessage(cmd.chargeCode)
		.setPositiveButton(R.string.ok, new NoopDialogListener()).create().show();
	}
}
