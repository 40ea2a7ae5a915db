/*
 * A Runnable that restyles one view as a TextView: 16-unit text size, the farsi.ttf asset font and
 * white text. It reaches the assets through the factory's emergency activity.
 */
package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class EmergencyTextStyler
  implements Runnable
{
  final EmergencyViewFactory factory;
  private final View view;

  EmergencyTextStyler(EmergencyViewFactory factory, View view)
  {
    this.factory = factory;
    this.view = view;
  }

  public void run()
  {
	  ((TextView)this.view).setTextSize(16.0F);
    // A fresh Typeface is loaded from assets on each run. Color.WHITE is 0xFFFFFFFF, opaque white.
    Typeface localTypeface = Typeface.createFromAsset(this.factory.activity.getAssets(), "farsi.ttf");
    ((TextView)this.view).setTypeface(localTypeface);
    ((TextView)this.view).setTextColor(Color.WHITE);
  }
}
