package com.prilelix.charge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

// Inflates menu TextViews and styles them with the Farsi font
class ChartViewFactory implements LayoutInflater.Factory {
	final ac_chart activity;

	ChartViewFactory(ac_chart a) {
		activity = a;
	}

	public View onCreateView(String name, Context context, AttributeSet attrs) {
		if (name.equalsIgnoreCase("TextView")) {
			try {
				final TextView view = (TextView) LayoutInflater.from(context).createView(name, null, attrs);
				// Posted so the style is applied after inflation has finished.
				new Handler().post(new Runnable() {
					public void run() {
						view.setTextSize(16);
						view.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPath));
						view.setTextColor(Color.WHITE);
					}
				});
				return view;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// null leaves every other tag, and a failed TextView, to the default inflater
		return null;
	}
}
