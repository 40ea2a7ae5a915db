package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the value list screen from the tutorial screen.
 */
class OpenValueListFromTutorialListener implements View.OnClickListener {
	final ac_tutorial activity;

	OpenValueListFromTutorialListener(ac_tutorial a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ac_valuelist.class));
	}
}
