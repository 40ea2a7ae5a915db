package com.prilelix.charge;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * On click, records amount 50000 as step 2 and slides the amount panel out to the left; the
 * confirm panel slides in when that animation ends.
 */
class SelectAmount50000Listener implements OnClickListener
{
 final ac_offline activity;
 SelectAmount50000Listener(final ac_offline activity)
 {
  this.activity=activity;
 }

	 @Override
	    public void onClick(View v) {
			 activity.step = 2;
		     activity.amount = "50000";
		     activity.selectedNameText.setText(activity.describeCharge(activity.operator, activity.amount));
	         // Hidden first so it stays off screen until the slide-out finishes and the end
	         // listener shows it.
	         activity.confirmPanel.setVisibility(View.GONE);
		     activity.cardImage.setImageResource(activity.operator == Operator.Irancell?
		    		 R.drawable.irancell_largecart5000:R.drawable.hamraheaval_largecart5000);
	         TranslateAnimation animate = new TranslateAnimation(0,-250,0,0);
	       	 animate.setDuration(250);
	       	 animate.setInterpolator(new AccelerateInterpolator(2f));
	       	 activity.amountPanel.startAnimation(animate);
	       	 activity.amountPanel.setVisibility(View.GONE);
	       	 // Set after startAnimation, but the animation runs on a later frame, so
	       	 // onAnimationEnd still fires.
	       	 animate.setAnimationListener(new Amount50000AnimationListener(SelectAmount50000Listener.this));
	    }
}
