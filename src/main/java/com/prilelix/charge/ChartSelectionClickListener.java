package com.prilelix.charge;

import android.view.View;
import android.widget.Toast;

/**
 * A tap on the pie names the touched slice and its count; a tap beside the pie shows nothing.
 */
class ChartSelectionClickListener implements View.OnClickListener
{
	final ac_chart activity;

	ChartSelectionClickListener(ac_chart aActivity)
	{
	    activity = aActivity;
	}

	public void onClick(View v)
	{
		int i = activity.chartView.getSelectedIndex();
		if (i >= 0)
			Toast.makeText(activity, activity.series.getCategory(i) + " : " + (int) activity.series.getValue(i) + " " + activity.getString(R.string.adad), Toast.LENGTH_SHORT).show();
	}
}
