package com.prilelix.charge;

import android.view.View;

/**
 * Row click handler that copies the entry's second line into the charge screen's phone input.
 */
class RecentItemClickListener implements View.OnClickListener {
	final RecentAdapter adapter;
	private final RecentEntry item;

	RecentItemClickListener(RecentAdapter a, RecentEntry i) {
		adapter = a;
		item = i;
	}

	public void onClick(View v) {
		adapter.activity.phoneInput.setText(item.secondRow);
	}
}
