/*
 * Gives one TextView created by SharjeTextViewFactory its styling when the posted Handler message
 * runs: text size 16, white colour and the farsi.ttf asset typeface.
 */
package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class ApplyFontToSharjeRunnable implements Runnable {
	
	final SharjeTextViewFactory factory;
	
	private final View view;
	
	ApplyFontToSharjeRunnable(final SharjeTextViewFactory factory, final View view) {
		
		this.factory = factory;
		this.view = view;
	}
	
	@Override
	public void run() {
		
		// Set font
		((TextView) view).setTextSize(16);
		// The font comes from the ac_sharjeselect activity's assets and is read anew for every
		// view.
		Typeface myTypeface = Typeface.createFromAsset(factory.activity.getAssets(), "farsi.ttf");
		((TextView) view).setTypeface(myTypeface);
		((TextView) view).setTextColor(Color.WHITE);
	}
}
