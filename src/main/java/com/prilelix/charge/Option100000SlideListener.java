/*
 * Finishes the 100000-amount transition. When the amount panel's slide-out ends, the card panel
 * slides in from 250 pixels to the right back to its place over 250 ms and slows as it arrives.
 * Repeat and start events are ignored.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

class Option100000SlideListener implements Animation.AnimationListener {

	final Option100000ClickListener parent;

	Option100000SlideListener(final Option100000ClickListener parent) {

		this.parent = parent;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// Slide in charge panel
		Animation slideIn = new TranslateAnimation(250, 0, 0, 0);
		slideIn.setDuration(250);
		slideIn.setInterpolator(new DecelerateInterpolator(2));
		parent.activity.cardPanel.startAnimation(slideIn);
		// VISIBLE is set together with startAnimation because Option100000ClickListener left the
		// card panel GONE.
		parent.activity.cardPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
