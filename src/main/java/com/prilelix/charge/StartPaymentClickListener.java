package com.prilelix.charge;

import android.app.AlertDialog;
import android.view.View;

// ------------------------------------------------------------------------
// Starts the payment request if there is an internet connection
// ------------------------------------------------------------------------
class StartPaymentClickListener implements View.OnClickListener {
	
	final ac_sharjeselect activity;
	
	StartPaymentClickListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View arg0) {
		
		// If there is no internet connection
		if (!activity.isNetworkAvailable()) {
			
			// With no connection, an alert is shown and no request is sent.
			AlertDialog.Builder alert = new AlertDialog.Builder(activity);
			alert.setTitle(R.string.no_internet_connection);
			alert.setMessage(R.string.no_connection_messsage);
		
			// Set click listener of cancel button
			alert.setNegativeButton(R.string.cancel, new CancelNetworkDialogListener(this));
		
			// Set click listener of check connection button
			alert.setPositiveButton(R.string.check_connection, new OpenWifiSettingsListener(this));
		
			alert.create().show();
			return;
		}
		
		// Show progress and send the request
		activity.loadingBar.setVisibility(View.VISIBLE);
		// The pay button is hidden while the request runs, so it cannot start a second request.
		activity.startButton.setVisibility(View.GONE);
		
		// The network call runs on a worker thread so it does not block the UI thread.
		Thread thread = new Thread(new PaymentRequestRunnable(this));
		thread.start();
	}
}
