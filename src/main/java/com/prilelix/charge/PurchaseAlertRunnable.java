package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a plain alert whose title is the command's value and body its charge code.
 */
class PurchaseAlertRunnable implements Runnable
{

    final ac_montly montlyActivity;

    private final Activity activity;
    private final SmsCommand info;
    
    PurchaseAlertRunnable(ac_montly aMontlyActivity, Activity aActivity, SmsCommand aInfo)
    {
        montlyActivity = aMontlyActivity;
        activity = aActivity;
        info = aInfo;
    }


	public void run()
	{
		new AlertDialog.Builder(activity)
		 .setTitle(info.value)
		 .setMessage(info.chargeCode)
		 .setPositiveButton(R.string.ok, new AlertDismissListener(this))
		 .create().show();
	}    

}
