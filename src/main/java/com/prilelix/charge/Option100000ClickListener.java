/*
 * Handles picking the 100000 amount. It records the amount and step 2 on ac_sharjeselect, updates
 * the selected-charge label and card image, then slides the amount panel out to the left.
 * Option100000SlideListener slides the card panel in once that animation ends.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

// ------------------------------------------------------------------------
// Listens for clicks on the 100000 amount button
// ------------------------------------------------------------------------
class Option100000ClickListener implements View.OnClickListener {
	
	final ac_sharjeselect activity;
	
	Option100000ClickListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		
		// step moves to 2, between the 1 set on phone selection and the 3 set when the payment
		// request starts.
		activity.step = 2;
		
		// Set value
		activity.amount = "100000";
		// describeCharge reads the operator set in the earlier phone step together with the new
		// amount to build the label.
		activity.selectedNameText.setText(activity.describeCharge(activity.operator, activity.amount));
		
		// Hide charge panel until it slides in
		activity.cardPanel.setVisibility(View.GONE);
		
		// Set image
		activity.cardImage.setImageResource(activity.operator == Operator.Irancell ? R.drawable.irancell_largecart10000 : R.drawable.hamraheaval_largecart10000);
		
		// Slide away panel
		Animation animation = new TranslateAnimation(0, -250, 0, 0);
		// TranslateAnimation values here are pixels: -250 moves the panel 250 pixels left over 250
		// ms, and AccelerateInterpolator(2) speeds it up toward the end.
		animation.setDuration(250);
		animation.setInterpolator(new AccelerateInterpolator(2));
		activity.amountPanel.startAnimation(animation);
		activity.amountPanel.setVisibility(View.GONE);
		
		// The card panel stays hidden, set GONE above, until this listener's onAnimationEnd runs.
		animation.setAnimationListener(new Option100000SlideListener(this));		
	}
}
