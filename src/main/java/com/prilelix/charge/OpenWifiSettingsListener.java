/*
 * Positive button of the no-connection dialog from StartPaymentClickListener; it sends the user to
 * the system Wi-Fi settings screen.
 */
package com.prilelix.charge;

import android.content.DialogInterface;
import android.content.Intent;

class OpenWifiSettingsListener implements DialogInterface.OnClickListener {
	
	/**
	 * The charge activity is reached through this parent and launches the settings intent while
	 * staying open underneath.
	 */
	final StartPaymentClickListener parent;
	
	OpenWifiSettingsListener(final StartPaymentClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		
		// Open wifi settings
		parent.activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
	}
}
