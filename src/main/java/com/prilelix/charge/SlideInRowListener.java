/*
 * When a slide-out ends, slides amountPanel in from 250 pixels to the left over 250 ms on a
 * slowing curve. This is the backward counterpart of the entry from the right used by
 * SubmitPhoneSlideListener and SelectIrancellSlideListener.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

// ------------------------------------------------------------------------
// Listens for endings of slide out animation
// ------------------------------------------------------------------------
class SlideInRowListener implements Animation.AnimationListener {
	
	final ac_sharjeselect activity;
	
	SlideInRowListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		
		// Slide in row panel
		Animation slideIn = new TranslateAnimation(-250, 0, 0, 0);
		slideIn.setDuration(250);
		slideIn.setInterpolator(new DecelerateInterpolator(2));
		activity.amountPanel.startAnimation(slideIn);
		// amountPanel becomes VISIBLE at the same moment, so the incoming animation is drawn.
		activity.amountPanel.setVisibility(View.VISIBLE);
	}
	@Override
	public void onAnimationRepeat(Animation arg0) {}
	@Override
	public void onAnimationStart(Animation arg0) {}
}
