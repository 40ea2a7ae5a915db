/*
 * Completes the operator-selection transition. When the number panel's slide-out ends, the amount
 * panel is shown and slides in from 250 pixels to the right over 250 ms, slowing with
 * DecelerateInterpolator(2). Start and repeat events do nothing.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

class SelectIrancellSlideListener implements Animation.AnimationListener {

	final SelectIrancellClickListener parent;

	SelectIrancellSlideListener(final SelectIrancellClickListener parent) {

		this.parent = parent;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// The panel has to be VISIBLE for the slide-in to be drawn.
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
