/*
 * Click handler on the ac_sharjeselect screen that launches ac_valuelist on top of it.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

// ------------------------------------------------------------------------
// Opens the value list
// ------------------------------------------------------------------------
class OpenValueListFromSharjeListener implements View.OnClickListener {
	
	final ac_sharjeselect activity;
	
	OpenValueListFromSharjeListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		
		// The charge screen is not finished, so back navigation from ac_valuelist returns to it.
		activity.startActivity(new Intent(activity, ac_valuelist.class));
	}
}
