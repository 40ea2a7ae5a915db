package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Ends the 10000 choice. When the amount panel's slide-out finishes, it slides the card panel in
 * from 250 px right over 250 ms with deceleration.
 */
class Option10000SlideListener implements AnimationListener {
	final Option10000ClickListener clickListener;

	Option10000SlideListener(Option10000ClickListener a) {
		clickListener = a;
	}

	public void onAnimationEnd(Animation animation) {
		TranslateAnimation slideIn = new TranslateAnimation(250, 0, 0, 0);
		slideIn.setDuration(250);
		slideIn.setInterpolator(new DecelerateInterpolator(2));
		clickListener.activity.cardPanel.startAnimation(slideIn);
		// The click hid cardPanel; it becomes visible here so the slide-in can be seen.
		clickListener.activity.cardPanel.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
