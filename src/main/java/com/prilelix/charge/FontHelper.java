package com.prilelix.charge;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Puts a typeface from the assets on the Font* views.
 */
class FontHelper {

	static void applyFont(TextView view, String fontPath) {
		view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontPath));
	}
}
