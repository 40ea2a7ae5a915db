package com.prilelix.charge;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

// ------------------------------------------------------------------------
// Opens the contacts picker; the result comes back to onActivityResult
// with request code 121212
// ------------------------------------------------------------------------
class SharjeContactListClickListener implements View.OnClickListener {
	
	final ac_sharjeselect activity;
	
	SharjeContactListClickListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		
		// The picked contact's URI ends with its id, which onActivityResult uses to read its numbers.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 121212);
	}
}
