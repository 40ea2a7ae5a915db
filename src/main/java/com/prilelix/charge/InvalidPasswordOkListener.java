/*
 * Dialog click handler for the start activity whose onClick body is empty, so a press adds no
 * action.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class InvalidPasswordOkListener implements DialogInterface.OnClickListener {

	final ac_start activity;

	InvalidPasswordOkListener(ac_start a) {
		activity = a;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
