package com.prilelix.charge;

import android.content.DialogInterface;

/**
 * Puts the chosen contact number, cleaned, into the phone input and then selects it.
 */
class SelectItemListener implements DialogInterface.OnClickListener {
	
	final ac_sharjeselect activity;
	private final CharSequence[] items;
	
	SelectItemListener(final ac_sharjeselect activity, final CharSequence[] items) {
		this.activity = activity;
		this.items=items;
	}
	
	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		
		// The cleaned result is discarded here; the next line calls cleanNumber again.
		activity.toLocalNumber(items[arg1].toString());
		activity.phoneInput.setText(activity.toLocalNumber(items[arg1].toString()));
		activity.addRecentNumber(items[arg1].toString());
	}
}
