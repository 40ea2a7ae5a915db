package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the monthly purchases from the reports menu.
 */
class ChartSelectMonthlyClickListener implements View.OnClickListener
{
	final ac_chartselect activity;

	ChartSelectMonthlyClickListener(ac_chartselect aActivity)
	{
	    activity = aActivity;
	}

	public void onClick(View arg0)
	{
		activity.startActivity(new Intent(activity, ac_montly.class));
	}
}
