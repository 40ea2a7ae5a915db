package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The header opens a fresh credit history in place of this one.
 */
class RestartValueListClickListener implements OnClickListener {
	final ac_valuelist activity;

	RestartValueListClickListener(final ac_valuelist a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ac_valuelist.class));
		activity.finish();
	}
}
