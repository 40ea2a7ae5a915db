package com.prilelix.charge;

import android.app.AlertDialog;
import android.view.View;

class ErrorDialogRunnable implements Runnable {

	final ChargeRequestRunnable task;
	private final SmsCommand result;

	ErrorDialogRunnable(final ChargeRequestRunnable r, final SmsCommand rl) {
		result = rl;
		task = r;
	}

	/**
	 * Starts executing the active part of the class' code. This method is
	 * called when a thread is started that has been created with a class which
	 * implements {@code Runnable}.
	 */
	@Override
	public void run() {
		task.owner.activity.progressBar.setVisibility(View.GONE);
		task.owner.activity.formView.setVisibility(View.VISIBLE);

		new AlertDialog.Builder(task.owner.activity).setTitle(result.value).setMessage(result.chargeCode)
				.setPositiveButton(R.string.ok, new ErrorDialogOkListener(this)).create().show();
	}

}
