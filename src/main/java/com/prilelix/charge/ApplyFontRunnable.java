/*
 * Styles one inflated text view for ac_finish with size 16, the farsi.ttf typeface loaded from the
 * activity's assets, and white text; FontInflaterFactory posts it after creating the view.
 */
package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class ApplyFontRunnable implements Runnable {
	final FontInflaterFactory factory;
	private final View view;

	ApplyFontRunnable(final FontInflaterFactory f, final View v) {
		factory = f;
		view = v;
	}

	public void run() {
		((TextView) view).setTextSize(16);

		Typeface tf = Typeface.createFromAsset(factory.activity.getAssets(), "farsi.ttf");
		((TextView) view).setTypeface(tf);
		((TextView) view).setTextColor(Color.WHITE);
	}

}
