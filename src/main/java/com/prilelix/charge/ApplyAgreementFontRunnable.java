/*
 * Styles one TextView inflated on the agreement screen with text size 16, white text and the
 * farsi.ttf asset typeface; TextViewFontFactory posts it to a Handler only for TextView tags, so
 * the casts hold.
 */
package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class ApplyAgreementFontRunnable implements Runnable {

	final TextViewFontFactory factory;
	
	private final View view;

	ApplyAgreementFontRunnable(final TextViewFontFactory factory, final View view) {

		this.factory = factory;
		this.view = view;
	}

	@Override
	public void run() {

		((TextView) view).setTextSize(16);
		// The typeface is loaded from the agreement activity's assets again on every run, once per
		// styled view.
		Typeface myTypeface = Typeface.createFromAsset(factory.agreement.getAssets(), "farsi.ttf");
		((TextView) view).setTypeface(myTypeface);
		((TextView) view).setTextColor(Color.WHITE);
	}
}
