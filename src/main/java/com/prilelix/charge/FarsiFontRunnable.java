package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Sets 16 sp size, white text and the farsi.ttf asset font on a view known to be a TextView.
 */
class FarsiFontRunnable implements Runnable 
{
 final FarsiTextViewFactory factory;
 private final View textView;
 FarsiFontRunnable(final FarsiTextViewFactory factory, final View textView){
  this.factory=factory;
  this.textView = textView;
 }

	public void run() {
        ((TextView)textView).setTextSize(16);
        // The typeface is loaded from assets again for every TextView.
        Typeface myTypeface = Typeface.createFromAsset(factory.activity.getAssets(), "farsi.ttf");
        ((TextView)textView).setTypeface(myTypeface);
         ((TextView)textView).setTextColor(Color.WHITE);                    
}
}
