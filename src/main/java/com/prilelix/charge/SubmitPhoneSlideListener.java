/*
 * Ends the phone-submit transition. Once the number panel has slid away, the amount panel is made
 * visible and slides in from 250 pixels to the right over 250 ms with DecelerateInterpolator(2).
 * Start and repeat events do nothing.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

class SubmitPhoneSlideListener implements Animation.AnimationListener {

	final SubmitPhoneClickListener parent;

	SubmitPhoneSlideListener(final SubmitPhoneClickListener parent) {

		this.parent = parent;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// The panel is shown before startAnimation so it is drawn during the slide.
		parent.activity.amountPanel.setVisibility(View.VISIBLE);
		Animation slideIn = new TranslateAnimation(250, 0, 0, 0);
		slideIn.setDuration(250);
		slideIn.setInterpolator(new DecelerateInterpolator(2));
		parent.activity.amountPanel.startAnimation(slideIn);
		parent.activity.amountPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
