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
class TutorialTypefaceFactory implements LayoutInflater.Factory {
	final ac_tutorial activity;

	TutorialTypefaceFactory(ac_tutorial a) {
		activity = a;
	}

	public View onCreateView(String name, Context context, AttributeSet attrs) {
		if (name.equalsIgnoreCase("TextView")) {
			try {
				final TextView view = (TextView) LayoutInflater.from(context).createView(name, null, attrs);
				new Handler().post(new Runnable() {
					public void run() {
						view.setTextSize(16);
						view.setTypeface(Typeface.createFromAsset(activity.getAssets(), "farsi.ttf"));
						view.setTextColor(Color.WHITE);
					}
				});
				return view;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
