/*
 * A Runnable that restyles one view as a TextView: 16-unit text size, the farsi.ttf asset font and
 * white text. It reaches the asset manager through the factory's contact activity.
 */
package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class ContactTextStyler
  implements Runnable
{
  final ContactViewFactory factory;
  private final View view;

  ContactTextStyler(ContactViewFactory factory, View view)
  {
    this.factory = factory;
    this.view = view;
  }

  public void run()
  {
	  ((TextView)this.view).setTextSize(16.0F);
    // A new Typeface is loaded from assets on every run, so one is loaded per styled view.
    Typeface localTypeface = Typeface.createFromAsset(this.factory.contact.getAssets(), "farsi.ttf");
    ((TextView)this.view).setTypeface(localTypeface);
    ((TextView)this.view).setTextColor(Color.WHITE);
  }
}
