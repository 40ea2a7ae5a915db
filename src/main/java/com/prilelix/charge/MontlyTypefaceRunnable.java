package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Applies size 16, the asset font "farsi.ttf" and white text to one inflated TextView.
 */
class MontlyTypefaceRunnable implements Runnable
{
    final MontlyFontInflaterFactory parent;
    private final View view;
    
    public MontlyTypefaceRunnable(MontlyFontInflaterFactory aParent, View aView)
    {
        parent = aParent;
        view = aView;
    }

    public void run()
	{
		((TextView) view).setTextSize(16);
        // Loads the font from the assets for every TextView.
        Typeface tf = Typeface.createFromAsset(parent.montlyActivity.getAssets(),"farsi.ttf");                    	    
		((TextView) view).setTypeface(tf);
		((TextView) view).setTextColor(Color.WHITE);
	}		
}
