/*
 * Builds TextView tags during layout inflation for ac_inccach and queues IncCacheFontRunnable to
 * restyle each one; other tags, or a failed creation, fall back to the default inflater by
 * returning null.
 */
package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.LayoutInflater.Factory;
import android.view.View;

class IncCacheFontInflaterFactory implements Factory {
	final ac_inccach activity;

	IncCacheFontInflaterFactory(final ac_inccach a) {
		activity = a;
	}

	public View onCreateView(String name, Context context, AttributeSet attrs) {
		if (name.equalsIgnoreCase("TextView")) {
			try {
				LayoutInflater li = LayoutInflater.from(context);
				final View v = li.createView(name, null, attrs);

				// Styling is posted to this thread's message queue, so it runs after inflation has
				// returned the view.
				new Handler().post(new IncCacheFontRunnable(this, v));

				return v;

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return null;
	}
}
