package com.prilelix.charge;

import android.view.View;

/**
 * Login handler. When validateLogin passes, it swaps in the progress layout and waiting text, then
 * calls requestLogin with the typed phone and password.
 */
class VerifyClickListener implements View.OnClickListener {
	final ac_start activity;

	VerifyClickListener(ac_start a) {
		activity = a;
	}

	public void onClick(View v) {
		if (activity.validateLogin()) {
			activity.progressLayout.setVisibility(View.VISIBLE);
			activity.itemsLayout.setVisibility(View.GONE);
			activity.statusText.setText(R.string.darhalevorod_lotfan_montazer_bemanid);

			// The screen switches before the request, while SubmitClickListener sends its request
			// first.
			activity.requestLogin(activity.phoneInput.getText().toString(), activity.passwordInput.getText().toString());
		}
	}
}
