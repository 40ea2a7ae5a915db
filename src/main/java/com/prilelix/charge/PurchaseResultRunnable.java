package com.prilelix.charge;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

/**
 * Runs on the UI thread with a non-empty purchase reply, vibrating when it differs from the last
 * stored one.
 */
class PurchaseResultRunnable implements Runnable
{
    final FetchMonthlyPurchasesRunnable parent;

    private final String result;
    
    PurchaseResultRunnable(FetchMonthlyPurchasesRunnable aParent, String aResult)
    {
        parent = aParent;
        result = aResult;
    }
    
    public void run()
    {
        parent.montlyActivity.reloadLayout.setVisibility(View.VISIBLE);
        // Compared before saving, so a vibration signals a change since the previous stored reply.
        if(!result.equals(AppUtils.getPref(parent.montlyActivity, "montlypurchase")))
        {
            Vibrator v = (Vibrator) parent.montlyActivity.getSystemService(Context.VIBRATOR_SERVICE);
    		long[] pattern = new long[]{0, 400, 100, 400};
    		v.vibrate(pattern, -1);
        }

        try
        {
            parent.montlyActivity.showPurchases(result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // Replies of 5 characters or fewer are shown but not stored, so they never replace the
        // saved list used for comparison.
        if (result.length() > 5)
    		AppUtils.setPref(parent.montlyActivity, "montlypurchase", result);                        
    }
}
