package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog for a login that is no longer valid: contact support, or clear the stored login and sign
 * in again. Either button finishes the purchase list, so Back does not return to it.
 */
class ShowReloginDialogRunnable implements Runnable {
	
	final ac_transactionlist activity;
	
	private final Activity context;
	private final SmsCommand cmd;
	
	ShowReloginDialogRunnable(final ac_transactionlist activity, final Activity context, final SmsCommand cmd) {
		this.activity = activity;
		this.context = context;
		this.cmd = cmd;
	}
	
	@Override
	public void run() {
		
		new AlertDialog.Builder(context).setTitle(cmd.value).setMessage(cmd.chargeCode)
		.setNegativeButton(R.string.tamasbama, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivity(new Intent(context, ac_contact.class));
				activity.finish();
			}
		})
		.setPositiveButton(R.string.tanzime_moadade_ramze_oboor, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Clearing both phone and tokan makes the start screen ask for login again.
				AppUtils.setPref(context, "phone", "");
				AppUtils.setPref(context, "tokan", "");
				activity.startActivity(new Intent(context, ac_start.class));
				activity.finish();
			}
		}).create().show();
	}
}
