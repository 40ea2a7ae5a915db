package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the purchase list from the reports menu.
 */
class ChartSelectTransactionClickListener implements View.OnClickListener
{
	final ac_chartselect activity;

	ChartSelectTransactionClickListener(ac_chartselect aActivity)
	{
	    activity = aActivity;
	}

	public void onClick(View arg0)
	{
		activity.startActivity(new Intent(activity, ac_transactionlist.class));
	}
}
