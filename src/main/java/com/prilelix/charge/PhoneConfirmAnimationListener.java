package com.prilelix.charge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Second half of the phone confirm transition: shows the amount panel and slides its container in
 * from 250 px right.
 */
class PhoneConfirmAnimationListener implements AnimationListener
  {
  final PhoneNumberConfirmListener clickListener;
  
  PhoneConfirmAnimationListener(final PhoneNumberConfirmListener clickListener){
	  this.clickListener = clickListener;
  }
	@Override
     public void onAnimationEnd(Animation arg0) {
    // The parent panel must be visible before its container animates, or the container would not
    // be drawn.
    clickListener.activity.amountPanel.setVisibility(View.VISIBLE);
	 	TranslateAnimation slideIn = new TranslateAnimation(250, 0, 0, 0);
        slideIn.setDuration(250);
  	 	slideIn.setInterpolator(new DecelerateInterpolator(2f));
  	 	clickListener.activity.amountContainer.startAnimation(slideIn);
        clickListener.activity.amountContainer.setVisibility(View.VISIBLE);
     }
	@Override
     public void onAnimationRepeat(Animation arg0) {
     }	     @Override
     public void onAnimationStart(Animation arg0) {
     } 
}
