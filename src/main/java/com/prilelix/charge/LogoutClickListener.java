package com.prilelix.charge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class LogoutClickListener implements DialogInterface.OnClickListener
{
    final PurchaseErrorDialogRunnable parent;

    private final Activity activity;
    
    LogoutClickListener(PurchaseErrorDialogRunnable aParent, Activity aActivity)
    {
        parent = aParent;
        activity = aActivity;
    }

    /**
     * Clears phone and "tokan" before opening the start screen, so later requests send empty
     * credentials until the user signs in again.
     */
    public void onClick(DialogInterface arg0, int arg1)
	{
		AppUtils.setPref(activity, "phone", "");
		AppUtils.setPref(activity, "tokan", "");
		parent.montlyActivity.startActivity(new Intent(activity, ac_start.class));
		parent.montlyActivity.finish();		
	}
}
