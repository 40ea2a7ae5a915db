/*
 * Handles choosing the 20000 amount. It sets step 2, stores the amount and its describeCharge
 * text, and picks the operator's large card image. It then slides the amount panel 250 px left,
 * leaving Option20000SlideListener to reveal the card panel.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

class Option20000ClickListener implements OnClickListener {

	final ac_sharjeselect activity;

	Option20000ClickListener(ac_sharjeselect a) {
		activity = a;
	}

	public void onClick(View arg0) {
		activity.step = 2;
		activity.amount = "20000";
		activity.selectedNameText.setText(activity.describeCharge(activity.operator, activity.amount));
		// cardPanel stays hidden until the slide listener reveals it.
		activity.cardPanel.setVisibility(View.GONE);
		// Any operator other than Irancell uses the hamraheaval image.
		if (activity.operator == Operator.Irancell)
			activity.cardImage.setImageResource(R.drawable.irancell_largecart2000);
		else
			activity.cardImage.setImageResource(R.drawable.hamraheaval_largecart2000);

		TranslateAnimation slideOut = new TranslateAnimation(0, -250, 0, 0);
		slideOut.setDuration(250);
		slideOut.setInterpolator(new AccelerateInterpolator(2));
		activity.amountPanel.startAnimation(slideOut);
		activity.amountPanel.setVisibility(View.GONE);
		slideOut.setAnimationListener(new Option20000SlideListener(this));
	}
}
