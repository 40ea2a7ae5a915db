package com.prilelix.charge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class OpenContactClickListener implements DialogInterface.OnClickListener
{
    final PurchaseErrorDialogRunnable parent;

    private final Activity activity;
    
    OpenContactClickListener(PurchaseErrorDialogRunnable aParent, Activity aActivity)
    {
        parent = aParent;
        activity = aActivity;
    }

    /**
     * Finishes the monthly screen so Back does not return to the failed state.
     */
    public void onClick(DialogInterface arg0, int arg1)
	{
	    parent.montlyActivity.startActivity(new Intent(activity, ac_contact.class));
	    parent.montlyActivity.finish();		
	}	
}
