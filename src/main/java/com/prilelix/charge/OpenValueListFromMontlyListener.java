package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the value list screen from the monthly screen.
 */
class OpenValueListFromMontlyListener implements View.OnClickListener
{
	final ac_montly montlyActivity;

	OpenValueListFromMontlyListener(ac_montly activity)
	{
	    montlyActivity = activity;
	}

	public void onClick(View arg0)
	{
		montlyActivity.startActivity(new Intent(montlyActivity, ac_valuelist.class));
	}	
}
