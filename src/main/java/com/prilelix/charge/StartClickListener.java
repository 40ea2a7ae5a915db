package com.prilelix.charge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class StartClickListener implements DialogInterface.OnClickListener {
	final IncCacheReloginDialogRunnable task;
	private final Activity activity;

	StartClickListener(final IncCacheReloginDialogRunnable r, final Activity a) {
		task = r;
		activity = a;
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

		AppUtils.setPref(activity, "phone", "");
		AppUtils.setPref(activity, "tokan", "");
		task.owner.startActivity(new Intent(activity, ac_start.class));
		task.owner.finish();
	}

}
