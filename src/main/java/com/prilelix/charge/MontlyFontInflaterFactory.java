package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class MontlyFontInflaterFactory implements android.view.LayoutInflater.Factory
{
	final ac_montly montlyActivity;
	
	MontlyFontInflaterFactory(ac_montly montly)
	{
	    montlyActivity = montly;
	}
	
	/**
	 * Only TextView tags are built here. Returning null for anything else, or after a failure,
	 * leaves that view to the default inflater.
	 */
	public View onCreateView(String name, Context context, AttributeSet attrs)
	{
		if (name.equalsIgnoreCase("TextView"))
		{
			try
			{
				View view = LayoutInflater.from(context).createView(name, null, attrs);
				// Styling is posted to run later instead of being applied at once.
				new Handler().post(new MontlyTypefaceRunnable(this, view));
				return view;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}	
}
