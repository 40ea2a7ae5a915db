/*
 * LayoutInflater factory that builds TextView tags itself and posts a StartMenuFontRunnable to
 * restyle each one. For other tags, or if creation throws, it returns null so the inflater builds
 * the view as usual.
 */
package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class FarsiViewFactory implements android.view.LayoutInflater.Factory {

	final ac_start activity;

	FarsiViewFactory(ac_start a) {
		activity = a;
	}

	public View onCreateView(String name, final Context context, AttributeSet attrs) {
		if (name.equalsIgnoreCase("TextView")) {
			try {
				View view = LayoutInflater.from(context).createView(name, null, attrs);
				// Handler() binds to the current thread's looper, so the styling runs after this
				// inflation call returns.
				new Handler().post(new StartMenuFontRunnable(this, view));
				
				return view;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;

	}

}
