/*
 * Cancel button handler for the no-connection dialog built by StartPaymentClickListener; its click
 * does nothing beyond the dialog's own dismissal.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class CancelNetworkDialogListener implements DialogInterface.OnClickListener {
	
	final StartPaymentClickListener parent;
	
	CancelNetworkDialogListener(final StartPaymentClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		
	}
}
