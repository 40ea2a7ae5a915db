/*
 * Plain preference whose title row uses the farsi.ttf asset font and white text.
 */
package com.prilelix.charge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CustomPreference extends Preference{

	public CustomPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CustomPreference(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	@Override
	protected void onBindView(View view) {

		// The base binding runs first and fills the title, and the styling after it overrides its
		// look.
		super.onBindView(view);

		TextView titleView = (TextView) view.findViewById(android.R.id.title);
		// The asset font is loaded again each time the row is bound.
		titleView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "farsi.ttf"));
		titleView.setTextColor(Color.WHITE); 
	}
}
