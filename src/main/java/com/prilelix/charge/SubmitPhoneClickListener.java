/*
 * Handles submitting the typed phone number on ac_sharjeselect. Once validatePhone accepts it, the
 * number's prefix picks the operator and the matching amount-button images, and decides whether
 * chargeTypeCheck and shegeftLayout are shown. It then sets step 1, hides the soft keyboard and
 * slides the number panel out, after which SubmitPhoneSlideListener brings in the amount panel.
 */
package com.prilelix.charge;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

class SubmitPhoneClickListener implements View.OnClickListener {
	
	final ac_sharjeselect activity;
	
	SubmitPhoneClickListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		
		// Validate number
		if (!activity.validatePhone(activity.phoneInput.getText().toString())) return;
		
		// Pick the operator from the number prefix
		activity.phoneNumber = activity.phoneInput.getText().toString();
		// Only the "093" and "091" prefixes set an operator; any other prefix leaves the operator,
		// the button images and the option visibility as they were.
		if (activity.phoneNumber.startsWith("093")) {
			
			activity.operator = Operator.Irancell;
			activity.button1000.setBackgroundResource(R.drawable.ibirancell_1000);
			activity.button2000.setBackgroundResource(R.drawable.ibirancell_2000);
			activity.button5000.setBackgroundResource(R.drawable.ibirancell_5000);
			activity.button10000.setBackgroundResource(R.drawable.ibirancell_10000);
			
			// The charge-type checkbox and its layout appear only for this operator, which matches
			// PaymentRequestRunnable reading chargeTypeCheck only for Operator.Irancell.
			activity.chargeTypeCheck.setVisibility(View.VISIBLE);
			activity.shegeftLayout.setVisibility(View.VISIBLE);
		}
		else if (activity.phoneNumber.startsWith("091")) {
			
			activity.operator = Operator.HamraheAval;
			activity.button1000.setBackgroundResource(R.drawable.ibhamraheaval_1000);
			activity.button2000.setBackgroundResource(R.drawable.ibhamraheaval_2000);
			activity.button5000.setBackgroundResource(R.drawable.ibhamraheaval_5000);
			activity.button10000.setBackgroundResource(R.drawable.ibhamraheaval_10000);
			
			// Both are hidden here so that an earlier 093 entry does not leave them showing.
			activity.chargeTypeCheck.setVisibility(View.GONE);
			activity.shegeftLayout.setVisibility(View.GONE);
		}
		
		// Hide keyboard and slide away the number panel
		activity.step = 1;
		InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This uses phoneInput's window token; with flags 0 the keyboard is hidden even if it was
		// opened explicitly.
		inputManager.hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
		// The panel slides 250 pixels to the left over 250 ms and speeds up, the same motion as
		// the operator-select listeners.
		Animation animation = new TranslateAnimation(0, -250, 0, 0);
		animation.setDuration(250);
		animation.setInterpolator(new AccelerateInterpolator(2));
		activity.numberPanel.startAnimation(animation);
		activity.numberPanel.setVisibility(View.GONE);
		
		// SubmitPhoneSlideListener keeps this listener and reaches the amount panel through its
		// activity field.
		animation.setAnimationListener(new SubmitPhoneSlideListener(this));
	}
}
