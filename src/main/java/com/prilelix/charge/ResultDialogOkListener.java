package com.prilelix.charge;

import android.content.DialogInterface;

class ResultDialogOkListener implements DialogInterface.OnClickListener {
	final ResultDialogRunnable task;

	ResultDialogOkListener(final ResultDialogRunnable r) {
		task = r;
	}

	/**
	 * This method will be invoked when a button in the dialog is clicked.
	 * 
	 * @param dialog
	 *            The dialog that received the click.
	 * @param which
	 *            The button that was clicked (e.g.
	 *            {@link DialogInterface#BUTTON1}) or the position of the item
	 *            clicked.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
