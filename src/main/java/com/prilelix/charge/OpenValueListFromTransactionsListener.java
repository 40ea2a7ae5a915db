package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the value list screen from the purchase list's header.
 */
class OpenValueListFromTransactionsListener implements View.OnClickListener
{
	final ac_transactionlist activity;

	OpenValueListFromTransactionsListener(ac_transactionlist aActivity)
	{
	    activity = aActivity;
	}

	public void onClick(View arg0)
	{
		activity.startActivity(new Intent(activity, ac_valuelist.class));
	}
}
