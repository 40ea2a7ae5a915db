package com.prilelix.charge;

import android.content.DialogInterface;

/**
 * OK handler for the purchase alert; pressing it only dismisses the dialog.
 */
class AlertDismissListener implements DialogInterface.OnClickListener
{

    final PurchaseAlertRunnable parent;
    
    AlertDismissListener(PurchaseAlertRunnable aParent)
    {
        parent = aParent;
    }


    public void onClick(DialogInterface arg0, int arg1)
	{
	}        

}
