/*
 * A Runnable that restyles one view as a TextView: 16-unit text size, the farsi.ttf asset font and
 * white text. It uses the FAQ activity's assets, reached through the factory.
 */
package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class FaqTextStyler
  implements Runnable
{
  final FaqViewFactory factory;
  private final View view;

  FaqTextStyler(FaqViewFactory paramFaqViewFactory, View paramView)
  {
    this.factory = paramFaqViewFactory;
    this.view = paramView;
  }

  public void run()
  {
    ((TextView)this.view).setTextSize(16.0F);
    // A new Typeface is created from assets each time this runs.
    Typeface localTypeface = Typeface.createFromAsset(this.factory.activity.getAssets(), "farsi.ttf");
    ((TextView)this.view).setTypeface(localTypeface);
    ((TextView)this.view).setTextColor(Color.WHITE);
  }
}
