/*
 * Animation callback that sets the choice panel visible once its fade-in ends, reaching the
 * activity through the BackToChoiceFadeListener that created it.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class BackToChoiceFadeEndListener implements AnimationListener {
	final BackToChoiceFadeListener owner;

	BackToChoiceFadeEndListener(BackToChoiceFadeListener a) {
		owner = a;
	}

	public void onAnimationEnd(Animation animation) {
		owner.activity.choicePanel.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
