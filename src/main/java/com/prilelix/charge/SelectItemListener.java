/*
 * Handles a choice from a dialog list of numbers: the picked entry, converted by toLocalNumber,
 * fills phoneInput and is recorded through addRecentNumber.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class SelectItemListener implements DialogInterface.OnClickListener {
	
	final ac_sharjeselect activity;
	/**
	 * This is the same array the dialog lists, so which indexes straight into it.
	 */
	private final CharSequence[] items;
	
	SelectItemListener(final ac_sharjeselect activity, final CharSequence[] items) {
		this.activity = activity;
		this.items=items;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int which) {
		
		// The cleaned result is discarded here; the next line calls toLocalNumber again.
		activity.toLocalNumber(items[which].toString());
		activity.phoneInput.setText(activity.toLocalNumber(items[which].toString()));
		// addRecentNumber receives the raw entry text, not the toLocalNumber result.
		activity.addRecentNumber(items[which].toString());
	}
}
