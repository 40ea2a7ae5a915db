package com.prilelix.charge;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final CancelDialogRunnable task;

	CancelListener(final CancelDialogRunnable r) {
		task = r;
	}

	/**
	 * This method will be invoked when the dialog is canceled.
	 * 
	 * @param dialog
	 *            The dialog that was canceled will be passed into the method.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
