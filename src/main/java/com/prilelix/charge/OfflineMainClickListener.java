/*
 * Click handler on the main screen that opens ac_offline with an explicit intent from the held
 * activity.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OfflineMainClickListener implements OnClickListener {
	final ac_main activity;

	OfflineMainClickListener(final ac_main a) {
		activity = a;
	}

	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, ac_offline.class));
	}
}
