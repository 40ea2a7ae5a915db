/*
 * OK handler for the message dialog from ShowMessageDialogRunnable; the click body is empty,
 * leaving only the dialog's automatic dismissal.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class DismissMessageListener implements DialogInterface.OnClickListener {
	
	final ShowMessageDialogRunnable parent;
	
	DismissMessageListener(final ShowMessageDialogRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		
	}
}
