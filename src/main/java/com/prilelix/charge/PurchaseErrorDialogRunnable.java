package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Error dialog offering either the contact screen or a return to the start screen with cleared
 * login data.
 */
class PurchaseErrorDialogRunnable implements Runnable
{
    final ac_montly montlyActivity;

    private final Activity activity;
	private final SmsCommand info;    
    
    
    PurchaseErrorDialogRunnable(ac_montly aMontlyActvity, Activity aActivity, SmsCommand aInfo)
    {
        montlyActivity = aMontlyActvity;
        activity = aActivity;
        info = aInfo;
    }


	public void run()
	{
		new AlertDialog.Builder(activity)
        .setTitle(info.value)
        .setMessage(info.chargeCode)
		 .setOnCancelListener(new DialogCancelListener(this))
		 .setNegativeButton(R.string.tamasbama, new OpenContactClickListener(this, activity))
		 .setPositiveButton(R.string.tanzime_moadade_ramze_oboor, new LogoutClickListener(this, activity))
		.create().show();
	}    
}
