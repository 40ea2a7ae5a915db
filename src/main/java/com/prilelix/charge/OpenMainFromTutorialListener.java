package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the main screen and closes the tutorial, as its back key does.
 */
class OpenMainFromTutorialListener implements View.OnClickListener {
	final ac_tutorial activity;

	OpenMainFromTutorialListener(ac_tutorial a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ac_main.class));
		activity.finish();
	}
}
