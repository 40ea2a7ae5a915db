package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the purchases chart from the reports menu.
 */
class ChartSelectChartClickListener implements View.OnClickListener
{
	final ac_chartselect activity;

	ChartSelectChartClickListener(ac_chartselect aActivity)
	{
	    activity = aActivity;
	}

	public void onClick(View arg0)
	{
		activity.startActivity(new Intent(activity, ac_chart.class));
	}
}
