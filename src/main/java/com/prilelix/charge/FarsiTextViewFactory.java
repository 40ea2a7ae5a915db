package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class FarsiTextViewFactory implements android.view.LayoutInflater.Factory 
{
 final ac_offline activity;
 FarsiTextViewFactory(final ac_offline activity){
  this.activity=activity;
 }

	@Override
public View onCreateView(String name, Context context, AttributeSet attrs) {
    
    // Only TextViews are built here; returning null for others lets the inflater create them
    // itself.
    if (name.equalsIgnoreCase("TextView")) {
        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.createView(name, null, attrs);
            // style the new TextView once it has been created
            new Handler().post(new FarsiFontRunnable(FarsiTextViewFactory.this, view)); 
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Also reached when creation throws, falling back to default inflation.
    return null;
}
}
