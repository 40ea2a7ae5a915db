/*
 * Brings the number panel back after another panel's slide-out. When that animation ends,
 * numberPanel slides in from 250 pixels to the left over 250 ms, the reverse of the leftward exit
 * used when moving forward. Repeat and start events are ignored.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

// ------------------------------------------------------------------------
// Listens for endings of slide out animation
// ------------------------------------------------------------------------
class SlideInNumberListener implements Animation.AnimationListener {
	
	final ac_sharjeselect activity;
	
	SlideInNumberListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		
		// Slide in number panel
		Animation slideIn = new TranslateAnimation(-250, 0, 0, 0);
		slideIn.setDuration(250);
		slideIn.setInterpolator(new DecelerateInterpolator(2));
		activity.numberPanel.startAnimation(slideIn);
		// VISIBLE is set alongside the animation, undoing the GONE applied when the panel slid
		// away.
		activity.numberPanel.setVisibility(View.VISIBLE);
	}
	@Override
	public void onAnimationRepeat(Animation arg0) {}
	@Override
	public void onAnimationStart(Animation arg0) {}
}
