package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Styles a TextView that FarsiViewFactory created after inflation: 16 sp text, the farsi.ttf font
 * from the activity's assets, and white color.
 */
class StartMenuFontRunnable implements Runnable {

	private final View view;
	final FarsiViewFactory factory;

	StartMenuFontRunnable(FarsiViewFactory f, View v) {
		factory = f;
		view = v;
	}

	public void run() {
		((TextView) view).setTextSize(16);
		// A new Typeface is loaded from assets on every run, once per TextView.
		Typeface tf = Typeface.createFromAsset(factory.activity.getAssets(), "farsi.ttf");
		((TextView) view).setTypeface(tf);
		((TextView) view).setTextColor(Color.WHITE);
	}
}
