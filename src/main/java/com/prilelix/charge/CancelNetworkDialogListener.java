package com.prilelix.charge;

import android.content.DialogInterface;

/**
 * Cancel button of the no-connection dialog. It does nothing beyond closing the dialog.
 */
class CancelNetworkDialogListener implements DialogInterface.OnClickListener {
	
	final CheckConnectionClickListener parent;
	
	CancelNetworkDialogListener(final CheckConnectionClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		
	}
}
