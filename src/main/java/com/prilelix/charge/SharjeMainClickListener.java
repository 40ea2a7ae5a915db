/*
 * Click handler on the main screen that opens ac_sharjeselect with an explicit intent from the
 * held activity.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SharjeMainClickListener implements OnClickListener {
	final ac_main activity;

	SharjeMainClickListener(final ac_main a) {
		activity = a;
	}

	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, ac_sharjeselect.class));
	}
}
