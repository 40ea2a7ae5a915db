package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Slides the amount panel back in from 250 px left when the animation it listens to ends.
 */
class ShowAmountPanelAnimationListener implements AnimationListener {
final ac_offline activity;
  ShowAmountPanelAnimationListener (final ac_offline activity){
	  this.activity = activity;
  }
	@Override
     public void onAnimationEnd(Animation arg0) {
	 	TranslateAnimation slideIn = new TranslateAnimation(-250, 0, 0, 0);
        slideIn.setDuration(250);
  	 	slideIn.setInterpolator(new DecelerateInterpolator(2f));
  	 	activity.amountPanel.startAnimation(slideIn);
  	 	// Needed so the panel stays shown after the animation, which only moves its drawing.
  	 	activity.amountPanel.setVisibility(View.VISIBLE);
     }
	@Override
     public void onAnimationRepeat(Animation arg0) {
     }	       @Override
     public void onAnimationStart(Animation arg0) {
     } 
	       
	       
}
