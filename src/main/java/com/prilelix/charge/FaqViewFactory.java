/*
 * A LayoutInflater.Factory for the FAQ screen. It creates TextView tags itself and returns null
 * for all others, which leaves those to the inflater's default. Each created TextView is styled
 * later by a FaqTextStyler posted to the inflating thread's Handler.
 */
package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

// Inflates menu TextViews and styles them with the Farsi font
class FaqViewFactory
  implements LayoutInflater.Factory
{
	final ac_faq activity;

  FaqViewFactory(ac_faq paramac_faq)
    {
      this.activity = paramac_faq;
    }

  public View onCreateView(String paramString, Context paramContext, AttributeSet paramAttributeSet)
    {
      View localView = null;
      if (paramString.equalsIgnoreCase("TextView"))
      {
        try
        {
          localView = LayoutInflater.from(paramContext).createView(paramString, null, paramAttributeSet);
          // new Handler() uses the current thread's Looper, so styling happens on the inflating
          // thread once this method has returned.
          Handler localHandler = new Handler();
          FaqTextStyler localFaqTextStyler = new FaqTextStyler(this, localView);
          localHandler.post(localFaqTextStyler);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
          // Null hands creation back to the inflater's default path, and no styler is posted.
          return null;
        }
      }
      return localView;
    }
}
