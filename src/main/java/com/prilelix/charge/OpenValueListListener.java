/*
 * Click handler on the finish screen that opens ac_valuelist with an explicit intent from the held
 * activity.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenValueListListener implements OnClickListener {
	final ac_finish activity;

	OpenValueListListener(final ac_finish a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ac_valuelist.class));
	}

}
