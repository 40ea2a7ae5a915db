/*
 * Chooses Operator.Irancell for the typed number. It stores the operator and phoneNumber, gives
 * the four amount buttons the Irancell images, sets step 1 and slides the number panel 250 pixels
 * to the left. SelectIrancellSlideListener brings in the amount panel when the slide ends.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SelectIrancellClickListener implements View.OnClickListener {
	
	final ac_sharjeselect activity;
	
	SelectIrancellClickListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		
		activity.operator = Operator.Irancell;
		// The number is read from phoneInput at click time.
		activity.phoneNumber = activity.phoneInput.getText().toString();
		activity.button1000.setBackgroundResource(R.drawable.ibirancell_1000);
		activity.button2000.setBackgroundResource(R.drawable.ibirancell_2000);
		activity.button5000.setBackgroundResource(R.drawable.ibirancell_5000);
		activity.button10000.setBackgroundResource(R.drawable.ibirancell_10000);
		// Step 1 records that the number stage is done and that the amounts are now shown.
		activity.step = 1;
		
		Animation animation = new TranslateAnimation(0, -250, 0, 0);
		animation.setDuration(250);
		animation.setInterpolator(new AccelerateInterpolator(2));
		activity.numberPanel.startAnimation(animation);
		activity.numberPanel.setVisibility(View.GONE);
		
		// The slide listener keeps this object and reaches the activity through its activity
		// field.
		animation.setAnimationListener(new SelectIrancellSlideListener(this));
	}
}
