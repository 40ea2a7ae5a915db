/*
 * Click handler for a recent-number row in RecentListAdapter; it copies the item's secondRow text
 * into the charge screen's phoneInput field.
 */
package com.prilelix.charge;

import android.view.View;

class SetTextOnClickListener implements View.OnClickListener {
	
	final RecentListAdapter owner;
	private final RecentItem item;
	
	SetTextOnClickListener(final RecentListAdapter owner, final RecentItem item) {
		
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		
		// Set text
		owner.activity.phoneInput.setText(item.secondRow);
	}
}
