/*
 * Inflation hook for ac_agreement. Each TextView tag is created here, and a Handler post queues
 * ApplyAgreementFontRunnable to restyle it. Returning null for other tags, or after a creation
 * exception, hands the tag back to the inflater's own creation.
 */
package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

// ------------------------------------------------------------------------
// Custom layout inflater for the agreement page
// ------------------------------------------------------------------------
class TextViewFontFactory implements LayoutInflater.Factory {

	final ac_agreement agreement;

	TextViewFontFactory(final ac_agreement agreement) {
		this.agreement = agreement;
	}
	
    @Override
    public View onCreateView(String name, final Context context, AttributeSet attrs) {
        if (name.equalsIgnoreCase("TextView")) { 
	        try {
	        	LayoutInflater li = LayoutInflater.from(context);
	        	View view = li.createView(name, null, attrs);
	        	Handler handler = new Handler();

        		// Because the styling is posted, it runs on this thread's looper after the current
        		// inflation completes, not before the view is returned.
        		handler.post(new ApplyAgreementFontRunnable(this, view));
        		return view;
	        } 
	        catch (Exception e) { 
	        	// The exception is only printed, and the null return below then lets default
	        	// inflation create the view without the custom styling.
	        	e.printStackTrace();
	        } 
        }
        return null;
    }
}
