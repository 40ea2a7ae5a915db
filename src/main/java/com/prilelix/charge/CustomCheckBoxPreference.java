/*
 * Checkbox preference whose title is drawn in the farsi.ttf asset font and white text.
 */
package com.prilelix.charge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CustomCheckBoxPreference extends CheckBoxPreference{

	public CustomCheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CustomCheckBoxPreference(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	@Override
	protected void onBindView(View view) {

		// The super call must come first so the title view already holds its bound text before the
		// style is changed.
		super.onBindView(view);

		TextView titleView = (TextView) view.findViewById(android.R.id.title);
		// A new Typeface is created from the asset on every bind.
		titleView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "farsi.ttf"));
		titleView.setTextColor(Color.WHITE); 
	}
}
