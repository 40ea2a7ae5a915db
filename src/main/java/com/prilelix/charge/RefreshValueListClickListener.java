package com.prilelix.charge;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * Swaps the main panel for the list panel in its loading state and fetches the credit changes on
 * a new thread.
 */
class RefreshValueListClickListener implements OnClickListener {
	final ac_valuelist activity;

	RefreshValueListClickListener(final ac_valuelist a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.mainLayout.setVisibility(View.GONE);
		activity.itemsLayout.setVisibility(View.VISIBLE);
		activity.listProgressBar.setVisibility(View.VISIBLE);
		((TextView) activity.findViewById(R.id.valuelist_loadingmessage)).setText(R.string.darhale_khandane_etelaaat);

		new Thread(new FetchValueListRunnable(this)).start();
	}
}
