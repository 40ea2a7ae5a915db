package com.prilelix.charge;

import android.view.View;
import android.widget.Toast;

/**
 * Runs on the UI thread after an empty server reply: shows the error and lets the user retry.
 */
class ServerErrorRunnable implements Runnable
{
    final FetchMonthlyPurchasesRunnable parent;
    
    ServerErrorRunnable(FetchMonthlyPurchasesRunnable aParent)
    {
        parent = aParent;
    }
	public void run()
	{
	    parent.montlyActivity.reloadLayout.setVisibility(View.VISIBLE);
		Toast.makeText(parent.montlyActivity, R.string.javabi_az_server_daryaft_nashod, Toast.LENGTH_LONG).show();
		parent.montlyActivity.listProgressBar.setVisibility(View.GONE);
		parent.montlyActivity.loadingMessage.setText(R.string.javabi_az_server_daryaft_nashod);
	}
}
