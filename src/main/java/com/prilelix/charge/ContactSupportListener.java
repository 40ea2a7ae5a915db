/*
 * Support button handler of the recovery dialog: it opens ac_contact and finishes the
 * ac_sharjeselect activity held by ShowRecoveryDialogRunnable.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ContactSupportListener implements DialogInterface.OnClickListener {
	
	final ShowRecoveryDialogRunnable parent;
	
	private final Activity context;
	
	ContactSupportListener(final ShowRecoveryDialogRunnable parent, final Activity context) {
		this.parent = parent;
		this.context = context;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		
		// The intent is built from the context passed in, but it is started and finished on the
		// parent's activity; ShowRecoveryDialogRunnable supplies both separately.
		parent.activity.startActivity(new Intent(context, ac_contact.class));
		parent.activity.finish();
	}
}
