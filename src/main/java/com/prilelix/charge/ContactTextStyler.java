/*
 * A Runnable that restyles one view as a TextView: 16-unit text size, the farsi.ttf asset font and
 * white text. It reaches the asset manager through the factory's contact activity.
 */
package com.prilelix.charge;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class ContactTextStyler
  implements Runnable
{
  final ContactViewFactory factory;
  private final View view;

  ContactTextStyler(ContactViewFactory paramFaqViewFactory, View paramView)
  {
    this.factory = paramFaqViewFactory;
    this.view = paramView;
  }

  public void run()
  {
	  ((TextView)this.view).setTextSize(16.0F);
    // A new Typeface is loaded from assets on every run, so one is loaded per styled view. Color
    // -1 is 0xFFFFFFFF, opaque white.
    Typeface localTypeface = Typeface.createFromAsset(this.factory.contact.getAssets(), "farsi.ttf");
    ((TextView)this.view).setTypeface(localTypeface);
    ((TextView)this.view).setTextColor(-1);
  }
}
