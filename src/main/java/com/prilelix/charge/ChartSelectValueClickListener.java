package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the value list screen from the reports menu's header.
 */
class ChartSelectValueClickListener implements View.OnClickListener
{
	final ac_chartselect activity;

	ChartSelectValueClickListener(ac_chartselect aActivity)
	{
	    activity = aActivity;
	}

	public void onClick(View arg0)
	{
		activity.startActivity(new Intent(activity, ac_valuelist.class));
	}
}
