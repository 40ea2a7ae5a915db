package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class NotificationFontInflaterFactory implements android.view.LayoutInflater.Factory
{
    final ac_notification notificationActivity;
    
    NotificationFontInflaterFactory(ac_notification aNotificationActivity)
    {
        notificationActivity = aNotificationActivity;
    }
    
	/**
	 * Same as the monthly factory: only TextViews are created and styled later. Other tags, or a
	 * failure, return null so default inflation handles them.
	 */
	public View onCreateView(String name, Context context, AttributeSet attrs)
	{
		if (name.equalsIgnoreCase("TextView"))
		{
			try
			{
				View view = LayoutInflater.from(context).createView(name, null, attrs);
				new Handler().post(new NotificationTypefaceRunnable(this, view));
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
