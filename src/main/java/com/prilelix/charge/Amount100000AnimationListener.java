package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Second half of the 100000 transition: slides the confirm panel in from 250 px right to its
 * place.
 */
class Amount100000AnimationListener implements AnimationListener
  {
  final SelectAmount100000Listener clickListener;
  
  Amount100000AnimationListener(final SelectAmount100000Listener clickListener){
	  this.clickListener = clickListener;
  }
	@Override
     public void onAnimationEnd(Animation arg0) {
	 	TranslateAnimation slideIn = new TranslateAnimation(250, 0, 0, 0);
        slideIn.setDuration(250);
  	 	slideIn.setInterpolator(new DecelerateInterpolator(2f));
  	 	clickListener.activity.confirmPanel.startAnimation(slideIn);
        // The animation only draws; without VISIBLE the panel would vanish once the animation
        // ends.
        clickListener.activity.confirmPanel.setVisibility(View.VISIBLE);
     }
	@Override
     public void onAnimationRepeat(Animation arg0) {
     }	     @Override
     public void onAnimationStart(Animation arg0) {
     } 
}
