/*
 * A LayoutInflater.Factory for the emergency screen. It creates TextView tags itself and returns
 * null for all others, so the inflater uses its default creation for them. Each created TextView
 * gets an EmergencyTextStyler, posted to run later on the inflating thread.
 */
package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

// Inflates menu TextViews and styles them with the Farsi font
class EmergencyViewFactory
  implements LayoutInflater.Factory
{
	final ac_emergency activity;

	EmergencyViewFactory(ac_emergency paramac_emergency)
    {
      this.activity = paramac_emergency;
    }

	public View onCreateView(String paramString, Context paramContext, AttributeSet paramAttributeSet)
    {
      View localView = null;
      if (paramString.equalsIgnoreCase("TextView"))
      {
        try
        {
          localView = LayoutInflater.from(paramContext).createView(paramString, null, paramAttributeSet);
          // new Handler() binds to the current thread's Looper, so the styler runs on the
          // inflating thread after this method returns.
          Handler localHandler = new Handler();
          EmergencyTextStyler localEmergencyTextStyler = new EmergencyTextStyler(this, localView);
          localHandler.post(localEmergencyTextStyler);
        }
        catch (Exception e)
        {
          e.printStackTrace();
          // On failure, null hands creation back to the inflater's default path, and no styling is
          // posted.
          return null;
        }
      }
      return localView;
    }
}
