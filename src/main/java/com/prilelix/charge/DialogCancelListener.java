package com.prilelix.charge;

import android.content.DialogInterface;

/**
 * Cancelling the error dialog only closes it; the user stays on the screen.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener
{

    final PurchaseErrorDialogRunnable parent;
    
    DialogCancelListener(PurchaseErrorDialogRunnable aParent)
    {
        parent = aParent;
    }
    
    public void onCancel(DialogInterface arg0)
	{
	}
}
