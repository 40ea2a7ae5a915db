/*
 * Click handler on the main screen that opens ac_valuelist. FLAG_ACTIVITY_REORDER_TO_FRONT brings
 * an already running instance forward instead of stacking a new one.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ValueListMainClickListener implements OnClickListener {
	final ac_main activity;

	ValueListMainClickListener(final ac_main a) {
		activity = a;
	}

	public void onClick(View v) {
		Intent i = new Intent(activity, ac_valuelist.class);
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(i);
	}
}
