package com.prilelix.charge;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;

/**
 * Second half of the register toggle. When the choice panel's fade-out ends, it shows nextLayout
 * and fades it in over 1000 ms, then removes the choice panel.
 */
class RegisterToggleFadeListener implements AnimationListener {

	final RegisterToggleClickListener owner;

	RegisterToggleFadeListener(RegisterToggleClickListener a) {
		owner = a;
	}

	public void onAnimationEnd(Animation animation) {
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(1000);
		fadeIn.setInterpolator(new DecelerateInterpolator(3));
		// nextLayout is made visible before its fade-in so the animation is drawn.
		owner.activity.nextLayout.setVisibility(View.VISIBLE);
		owner.activity.nextLayout.startAnimation(fadeIn);
		// Hiding the panel stops it from coming back at full alpha after its fade-out clears.
		owner.activity.choicePanel.setVisibility(View.GONE);

	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
