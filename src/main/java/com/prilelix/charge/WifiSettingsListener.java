package com.prilelix.charge;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WifiSettingsListener implements DialogInterface.OnClickListener {
	final ChargeClickListener owner;

	WifiSettingsListener(final ChargeClickListener listener) {
		owner = listener;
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
		owner.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}
}
