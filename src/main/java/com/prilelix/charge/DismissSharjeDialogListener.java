/*
 * Empty dialog-button handler bound to an ac_sharjeselect activity; the click changes no state and
 * the dialog just closes.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class DismissSharjeDialogListener implements DialogInterface.OnClickListener {
	
	final ac_sharjeselect activity;
	
	DismissSharjeDialogListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}
}
