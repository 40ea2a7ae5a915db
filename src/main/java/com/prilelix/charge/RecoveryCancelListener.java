/*
 * Cancel callback for the recovery dialog from ShowRecoveryDialogRunnable; dismissing it by back
 * or an outside touch triggers nothing further.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class RecoveryCancelListener implements DialogInterface.OnCancelListener {
	
	final ShowRecoveryDialogRunnable parent;
	
	RecoveryCancelListener(final ShowRecoveryDialogRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void onCancel(final DialogInterface arg0) {
		
	}
}
