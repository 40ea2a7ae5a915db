/*
 * Brings the choice panel back from the next layout. When the animation this listener watches
 * ends, it fades the choice panel in over 400 ms with deceleration and removes nextLayout from
 * layout.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;

class BackToChoiceFadeListener implements AnimationListener {
	final ac_start activity;

	BackToChoiceFadeListener(ac_start a) {
		activity = a;
	}

	public void onAnimationEnd(Animation animation) {
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(400);
		fadeIn.setInterpolator(new DecelerateInterpolator(1));
		activity.choicePanel.startAnimation(fadeIn);
		// nextLayout is hidden when the fade-in starts, not after it, so both panels are never
		// shown together.
		activity.nextLayout.setVisibility(View.GONE);

		// BackToChoiceFadeEndListener makes the choice panel visible when the fade-in ends.
		fadeIn.setAnimationListener(new BackToChoiceFadeEndListener(this));

	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
