/*
 * Intercepts layout inflation on ac_sharjeselect so that each TextView is created here and then
 * styled by ApplyFontToSharjeRunnable, posted to a Handler. For any other tag, or a TextView whose
 * creation throws, it returns null and the inflater uses its default creation.
 */
package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

// ------------------------------------------------------------------------
// Custom layout inflater for the charge activity
// ------------------------------------------------------------------------
class SharjeTextViewFactory implements LayoutInflater.Factory {

	final ac_sharjeselect activity;
	
	SharjeTextViewFactory(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
    @Override
    public View onCreateView(String name, final Context context, AttributeSet attrs) {
        // The match is on the bare tag name, so fully qualified tags and other widget tags are not
        // styled here.
        if (name.equalsIgnoreCase("TextView")) { 
            try {
	        	LayoutInflater li = LayoutInflater.from(context); 
	        	View view = li.createView(name, null, attrs); 
	        	Handler handler = new Handler();

        		// Styling is posted rather than applied at once, so it runs on a later turn of
        		// this thread's message loop, after the view is returned.
        		handler.post(new ApplyFontToSharjeRunnable(this, view));
        		return view;
            } 
            catch (Exception e) { 
            	// The exception is only printed, and the null return below lets default inflation
            	// take over.
            	e.printStackTrace();
            } 
        }
        return null;
	}
}
