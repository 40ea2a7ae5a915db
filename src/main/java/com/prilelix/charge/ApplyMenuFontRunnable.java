package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Styles one text view inflated on the main screen with size 16, the farsi.ttf asset typeface and
 * white text. The cast holds because MainMenuFontInflaterFactory posts this only for tags named
 * TextView.
 */
class ApplyMenuFontRunnable implements Runnable {
	final MainMenuFontInflaterFactory factory;
	private final View view;

	ApplyMenuFontRunnable(final MainMenuFontInflaterFactory f, final View v) {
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
