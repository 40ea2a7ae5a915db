/*
 * Click handler on the low-charge screen that opens ac_emergency with an explicit intent; its only
 * state is the launching activity.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class EmergencyClickListener implements OnClickListener {
	final ac_lowcharge activity;

	EmergencyClickListener(ac_lowcharge a) {
		activity = a;
	}

	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, ac_emergency.class));
	}

}
