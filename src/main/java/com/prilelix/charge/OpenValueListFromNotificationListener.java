package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the value list screen from the notification screen.
 */
class OpenValueListFromNotificationListener implements View.OnClickListener
{

	final ac_notification notificationActivity;

	OpenValueListFromNotificationListener(ac_notification aNotificationActivity)
	{
	    notificationActivity = aNotificationActivity;
	}

	public void onClick(View arg0)
	{
		notificationActivity.startActivity(new Intent(notificationActivity, ac_valuelist.class));

	}	
}
