package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;

class ResultDialogRunnable implements Runnable {
	final ac_inccach owner;

	private final Activity activity;
	private final SmsCommand result;

	ResultDialogRunnable(final ac_inccach o, final Activity a, final SmsCommand rl) {
		owner = o;
		activity = a;
		result = rl;
	}

	/**
	 * Starts executing the active part of the class' code. This method is
	 * called when a thread is started that has been created with a class which
	 * implements {@code Runnable}.
	 */
	@Override
	public void run() {
		new AlertDialog.Builder(activity).setTitle(result.value).setMessage(result.chargeCode)
				.setPositiveButton(R.string.ok, new ResultDialogOkListener(this)).create().show();

	}

}
