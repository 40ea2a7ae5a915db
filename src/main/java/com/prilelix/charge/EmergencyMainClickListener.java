/*
 * Click handler on the main screen that opens ac_emergency through an explicit intent started from
 * the held activity.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class EmergencyMainClickListener implements OnClickListener {
	final ac_main activity;

	EmergencyMainClickListener(final ac_main a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ac_emergency.class));
	}

}
