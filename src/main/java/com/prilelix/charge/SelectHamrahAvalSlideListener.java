/*
 * When the animation it listens to ends, it shows the amount panel and slides it in from 250 px
 * right over 250 ms with deceleration. It reaches the activity through the
 * SelectHamrahAvalClickListener that created it.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

class SelectHamrahAvalSlideListener implements AnimationListener {

	final SelectHamrahAvalClickListener holder;

	SelectHamrahAvalSlideListener(SelectHamrahAvalClickListener b) {
		holder = b;
	}

	public void onAnimationEnd(Animation animation) {
		// Visible before the slide-in starts, so the panel is on screen from the first frame.
		holder.activity.amountPanel.setVisibility(View.VISIBLE);

		TranslateAnimation slideIn = new TranslateAnimation(250, 0, 0, 0);
		slideIn.setDuration(250);
		slideIn.setInterpolator(new DecelerateInterpolator(2));
		holder.activity.amountPanel.startAnimation(slideIn);
		holder.activity.amountPanel.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
