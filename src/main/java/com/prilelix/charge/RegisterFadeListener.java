package com.prilelix.charge;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;

/**
 * After the form fades out, fades the choice panel back in over 400 ms and removes the form.
 */
class RegisterFadeListener implements AnimationListener {
	final ac_start activity;

	RegisterFadeListener(ac_start a) {
		activity = a;
	}

	public void onAnimationEnd(Animation animation) {
		AlphaAnimation t2 = new AlphaAnimation(0, 1);
		t2.setDuration(400);
		t2.setInterpolator(new DecelerateInterpolator(1));
		activity.choicePanel.startAnimation(t2);
		// The form is removed while the choice panel fades in.
		activity.nextLayout.setVisibility(View.GONE);

		// RegisterFadeEndListener makes the choice panel visible when the fade-in ends.
		t2.setAnimationListener(new RegisterFadeEndListener(this));

	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
