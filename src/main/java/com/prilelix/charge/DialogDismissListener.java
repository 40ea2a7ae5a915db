/*
 * Click listener that holds the ContactSendClickListener that created it.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final ContactSendClickListener owner;

	DialogDismissListener(ContactSendClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
