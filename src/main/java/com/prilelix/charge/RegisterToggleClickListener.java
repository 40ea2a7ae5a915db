/*
 * Switches the start screen into register mode. It hides the login button and shows the send
 * button, and sets the password label, description and page title for registration. It sets
 * stepState to 1 and fades the choice panel out over 250 ms; RegisterToggleFadeListener finishes
 * the switch when the fade ends.
 */
package com.prilelix.charge;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

class RegisterToggleClickListener implements View.OnClickListener {
	final ac_start activity;
	private final TextView pageTitle;

	RegisterToggleClickListener(ac_start a, TextView target) {
		activity = a;
		pageTitle = target;
	}

	public void onClick(View arg0) {
		activity.loginButton.setVisibility(View.GONE);
		activity.sendButton.setVisibility(View.VISIBLE);

		TextView passwordLabel = (TextView) activity.findViewById(R.id.start_txtPassword);
		passwordLabel.setText("رمز عبور دلخواه خود را انتخاب نمایید :");
		TextView description = (TextView) activity.findViewById(R.id.start_txtNextDesc);
		// Html.fromHtml turns the anchor into a link, which responds to taps once
		// LinkMovementMethod is set on the view.
		description.setText(Html.fromHtml(" با استفاده از برنامه ، شما <a href='com.charge.ata.agreement://test'>توافقنامه</a> را قبول کرده اید."));
		description.setMovementMethod(LinkMovementMethod.getInstance());

		pageTitle.setText("ثبت نام");
		// LoginToggleClickListener sets the same value, so stepState does not record which mode
		// was chosen.
		activity.stepState = 1;
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0);
		fadeOut.setDuration(250);
		fadeOut.setInterpolator(new AccelerateInterpolator(2));
		activity.choicePanel.startAnimation(fadeOut);
		fadeOut.setAnimationListener(new RegisterToggleFadeListener(this));
	}
}
