/*
 * Shows the code-0 reply from PaymentRequestRunnable as an alert on the charge activity, titled
 * cmd.value, showing cmd.chargeCode, and closed by an OK button.
 */
package com.prilelix.charge;

import android.app.AlertDialog;

class ShowPaymentResultRunnable implements Runnable {
	
	final PaymentRequestRunnable parent;
	
	private final SmsCommand cmd;
	
	ShowPaymentResultRunnable(final PaymentRequestRunnable parent, final SmsCommand cmd) {
		this.parent = parent;
		this.cmd = cmd;
	}
	
	@Override
	public void run() {
		
		new AlertDialog.Builder(parent.parent.activity).setTitle(cmd.value).setMessage(cmd.chargeCode)
		.setPositiveButton(R.string.ok, new DismissPaymentResultListener(this)).create().show();
	}
}
