package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Applies size 16, the asset font "farsi.ttf" and white text to one TextView on the notification
 * screen.
 */
class NotificationTypefaceRunnable implements Runnable
{
	final NotificationFontInflaterFactory parent;
	private final View view;
	
	public NotificationTypefaceRunnable(NotificationFontInflaterFactory aParent, View aView)
	{
		parent = aParent;
		view = aView;
	}

	public void run()
	{
		((TextView) view).setTextSize(16);
		Typeface tf = Typeface.createFromAsset(parent.notificationActivity.getAssets(),"farsi.ttf");                    	    
		((TextView) view).setTypeface(tf);
		((TextView) view).setTextColor(Color.WHITE);
	}		
}
