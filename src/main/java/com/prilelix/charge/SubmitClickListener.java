package com.prilelix.charge;

import android.view.View;

/**
 * Registration submit handler. When validateLogin passes, it calls requestRegister and then shows
 * the progress layout, hides the input items and sets the sending status.
 */
class SubmitClickListener implements View.OnClickListener {
	final ac_start activity;

	SubmitClickListener(ac_start a) {
		activity = a;
	}

	public void onClick(View v) {
		if (activity.validateLogin()) {
			activity.requestRegister();
			activity.progressLayout.setVisibility(View.VISIBLE);
			activity.itemsLayout.setVisibility(View.GONE);
			activity.statusText.setText(R.string.dar_hale_ersal_etelaat_be_server);
		}
	}
}
