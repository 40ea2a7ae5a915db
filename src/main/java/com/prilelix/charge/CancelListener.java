package com.prilelix.charge;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final IncCacheReloginDialogRunnable task;

	CancelListener(final IncCacheReloginDialogRunnable r) {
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
