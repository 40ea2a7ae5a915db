/*
 * Chooses Operator.HamraheAval for the number typed into phoneInput. It stores the operator and
 * the number on ac_sharjeselect, switches the four amount buttons to that operator's images, sets
 * step 1 and slides the number panel out to the left.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SelectHamrahAvalClickListener implements View.OnClickListener {
	
	final ac_sharjeselect activity;
	
	SelectHamrahAvalClickListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}	
	
	@Override
	public void onClick(View arg0) {
		
		activity.operator = Operator.HamraheAval;
		// phoneNumber is copied at click time, so later edits to phoneInput do not change it.
		activity.phoneNumber = activity.phoneInput.getText().toString();
		activity.button1000.setBackgroundResource(R.drawable.ibhamraheaval_1000);
		activity.button2000.setBackgroundResource(R.drawable.ibhamraheaval_2000);
		activity.button5000.setBackgroundResource(R.drawable.ibhamraheaval_5000);
		activity.button10000.setBackgroundResource(R.drawable.ibhamraheaval_10000);
		activity.step = 1;
		
		// The slide moves -250 pixels horizontally in 250 ms with AccelerateInterpolator(2), the
		// same motion as the other slide-outs on this screen.
		Animation animation = new TranslateAnimation(0, -250, 0, 0);
		animation.setDuration(250);
		animation.setInterpolator(new AccelerateInterpolator(2));
		activity.numberPanel.startAnimation(animation);
		activity.numberPanel.setVisibility(View.GONE);
		
		// SelectHamrahAvalSlideListener runs when the slide-out ends.
		animation.setAnimationListener(new SelectHamrahAvalSlideListener(this));
	}
}
