package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the value list screen from the chart screen's header.
 */
class ChartValueListClickListener implements View.OnClickListener
{
	final ac_chart activity;

	ChartValueListClickListener(ac_chart aActivity)
	{
	    activity = aActivity;
	}

	public void onClick(View arg0)
	{
		activity.startActivity(new Intent(activity, ac_valuelist.class));
	}
}
