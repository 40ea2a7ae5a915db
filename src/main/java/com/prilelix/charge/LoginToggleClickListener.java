/*
 * Switches the start screen into login mode. It shows the login button and hides the send button,
 * fills in the password label, description and page title for login, and sets stepState to 1. It
 * then fades the choice panel out over 250 ms, and LoginToggleFadeListener finishes the switch
 * when that fade ends.
 */
package com.prilelix.charge;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

class LoginToggleClickListener implements View.OnClickListener {
	final ac_start activity;
	/**
	 * Title view passed in by the caller; it is rewritten to the login title on each click.
	 */
	private final TextView pageTitle;

	LoginToggleClickListener(ac_start a, TextView target) {
		activity = a;
		pageTitle = target;
	}

	public void onClick(View arg0) {
		activity.loginButton.setVisibility(View.VISIBLE);
		activity.sendButton.setVisibility(View.GONE);

		TextView passwordLabel = (TextView) activity.findViewById(R.id.start_txtPassword);
		passwordLabel.setText(R.string.ramze_oboor);
		TextView description = (TextView) activity.findViewById(R.id.start_txtNextDesc);
		description.setText(Html.fromHtml("چنانچه هنوز در برنامه ثبت نام نکرده اید به قسمت قبل برگشته و از کلید ثبت نام استفاده نمایید"));
		// LinkMovementMethod lets any link in the HTML text respond to taps.
		description.setMovementMethod(LinkMovementMethod.getInstance());

		pageTitle.setText(R.string.vorod);
		// RegisterToggleClickListener sets the same value, so stepState alone does not tell login
		// mode from register mode.
		activity.stepState = 1;
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0);
		fadeOut.setDuration(250);
		fadeOut.setInterpolator(new AccelerateInterpolator(2));
		activity.choicePanel.startAnimation(fadeOut);
		fadeOut.setAnimationListener(new LoginToggleFadeListener(this));
	}
}
