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

	EmergencyViewFactory(ac_emergency activity)
    {
      this.activity = activity;
    }

	public View onCreateView(String name, Context context, AttributeSet attrs)
    {
      View view = null;
      if (name.equalsIgnoreCase("TextView"))
      {
        try
        {
          view = LayoutInflater.from(context).createView(name, null, attrs);
          // new Handler() binds to the current thread's Looper, so the styler runs on the
          // inflating thread after this method returns.
          new Handler().post(new EmergencyTextStyler(this, view));
        }
        catch (Exception e)
        {
          e.printStackTrace();
          // On failure, null hands creation back to the inflater's default path, and no styling is
          // posted.
          return null;
        }
      }
      return view;
    }
}
