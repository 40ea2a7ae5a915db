package com.prilelix.charge;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Sets Irancell as operator with its button images and slides the phone panel out; the amount step
 * follows.
 */
class SelectIrancellListener implements OnClickListener
{
 final ac_offline activity;
 SelectIrancellListener(final ac_offline activity)
 {
  this.activity=activity;
 }

	@Override
	    public void onClick(View v) {
        activity.operator = Operator.Irancell;
        activity.phoneNumber = activity.phoneInput.getText().toString();
        activity.button1000.setBackgroundResource(R.drawable.ibirancell_1000);
        activity.button2000.setBackgroundResource(R.drawable.ibirancell_2000);
        activity.button5000.setBackgroundResource(R.drawable.ibirancell_5000);
        activity.button10000.setBackgroundResource(R.drawable.ibirancell_10000);
      // Step 1 marks the amount choice stage.
      activity.step = 1;
        TranslateAnimation animate = new TranslateAnimation(0,-250,0,0);
      	 animate.setDuration(250);
      	 animate.setInterpolator(new AccelerateInterpolator(2f));
      	 activity.phonePanel.startAnimation(animate);
      	 activity.phonePanel.setVisibility(View.GONE);
      	 // Set after startAnimation, but the animation runs on a later frame, so onAnimationEnd
      	 // still fires.
      	 animate.setAnimationListener(new SelectIrancellAnimationListener(SelectIrancellListener.this));
	    }
}
