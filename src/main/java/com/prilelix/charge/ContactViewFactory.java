/*
 * A LayoutInflater.Factory for the contact screen. It creates TextView tags itself and returns
 * null for every other tag, which lets the inflater use its default creation. Styling is not
 * applied directly; it is posted as a ContactTextStyler to run later on the inflating thread.
 */
package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

// Inflates menu TextViews and styles them with the Farsi font
class ContactViewFactory
  implements LayoutInflater.Factory
{
	final ac_contact contact;

	ContactViewFactory(ac_contact paramac_contact)
    {
      this.contact = paramac_contact;
    }

	public View onCreateView(String paramString, Context paramContext, AttributeSet paramAttributeSet)
    {
      View localView = null;
      if (paramString.equalsIgnoreCase("TextView"))
      {
        try
        {
          localView = LayoutInflater.from(paramContext).createView(paramString, null, paramAttributeSet);
          // new Handler() binds to the current thread's Looper, so the posted styler runs on the
          // thread doing the inflation, after this call returns.
          Handler localHandler = new Handler();
          ContactTextStyler localContactTextStyler = new ContactTextStyler(this, localView);
          localHandler.post(localContactTextStyler);
        }
        catch (Exception e)
        {
          e.printStackTrace();
          // Returning null on failure makes the inflater fall back to creating the view itself,
          // and no styler is posted for it.
          return null;
        }
      }
      return localView;
    }
}
