/*
 * OK handler for the payment-result dialog shown by ShowPaymentResultRunnable; the click body is
 * empty, so the dialog simply closes.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class DismissPaymentResultListener implements DialogInterface.OnClickListener {
	
	final ShowPaymentResultRunnable parent;
	
	DismissPaymentResultListener(final ShowPaymentResultRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		
	}
}
