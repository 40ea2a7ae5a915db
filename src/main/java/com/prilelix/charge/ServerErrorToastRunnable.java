/*
 * Shows a long toast when the server reply is empty; PaymentRequestRunnable posts it with
 * runOnUiThread because its own code runs off the UI thread.
 */
package com.prilelix.charge;

import android.widget.Toast;

class ServerErrorToastRunnable implements Runnable {
	
	final PaymentRequestRunnable parent;
	
	ServerErrorToastRunnable(final PaymentRequestRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		Toast.makeText(parent.parent.activity, R.string.javabi_az_server_daryaft_nashod, Toast.LENGTH_LONG).show();
	}
}
