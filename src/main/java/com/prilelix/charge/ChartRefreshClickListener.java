package com.prilelix.charge;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The update button: fetches the counts again, with the same loading state and no-connection
 * dialog as the first fetch in onResume.
 */
class ChartRefreshClickListener implements View.OnClickListener
{
	final ac_chart activity;

	ChartRefreshClickListener(ac_chart aActivity)
	{
	    activity = aActivity;
	}

	public void onClick(View v)
	{
		if (activity.isOnline())
		{
			((TextView) activity.findViewById(R.id.loadingmessage)).setText(R.string.darhale_khandane_etelaaat);
			((ProgressBar) activity.findViewById(R.id.listprogressbar)).setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.chartLayout.setVisibility(View.GONE);
			new ChartLoadTask(activity).execute("");
		}
		else
			AppUtils.showNoConnectionDialog(activity);
	}
}
