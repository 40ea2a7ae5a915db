package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

/**
 * Opens the value list screen from the contact screen.
 */
class ContactValueListClickListener implements View.OnClickListener {
	final ac_contact activity;

	ContactValueListClickListener(ac_contact a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ac_valuelist.class));
	}
}
