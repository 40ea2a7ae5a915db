/*
 * Restyles one inflated TextView with 16 sp text, white color and the farsi.ttf asset typeface,
 * loaded through the factory's activity.
 */
package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class IncCacheFontRunnable implements Runnable {
	final IncCacheFontInflaterFactory factory;
	private final View view;

	IncCacheFontRunnable(final IncCacheFontInflaterFactory f, final View v) {
		factory = f;
		view = v;
	}

	public void run() {
		((TextView) view).setTextSize(16);

		// The typeface is loaded from assets anew on each run, so once per TextView.
		Typeface tf = Typeface.createFromAsset(factory.activity.getAssets(), "farsi.ttf");
		((TextView) view).setTypeface(tf);
		((TextView) view).setTextColor(Color.WHITE);
	}

}
