package com.prilelix.charge;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenLinkClickListener implements View.OnClickListener
{
    final ac_notification notificationActivity;
    
    OpenLinkClickListener(ac_notification aNotificationActivity)
    {
        notificationActivity = aNotificationActivity;
    }
    
	/**
	 * Opens the notification's link with ACTION_VIEW; Uri.parse throws if the link is null.
	 */
	public void onClick(View arg0)
	{
	    notificationActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notificationActivity.link)));
	}
}
