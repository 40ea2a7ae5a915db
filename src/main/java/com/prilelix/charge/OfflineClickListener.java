/*
 * Click handler on the low-charge screen that opens ac_offline with an explicit intent.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OfflineClickListener implements OnClickListener {
	final ac_lowcharge activity;

	OfflineClickListener(ac_lowcharge a) {
		activity = a;
	}

	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, ac_offline.class));
	}

}
