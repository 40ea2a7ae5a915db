package com.prilelix.charge;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the contacts picker; the picked contact comes back to onActivityResult under request code
 * 121212.
 */
class ContactListClickListener implements OnClickListener
{
 final ac_offline activity;
 ContactListClickListener(final ac_offline activity)
 {
  this.activity=activity;
 }

 @Override
  public void onClick(View v) {
   Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
   activity.startActivityForResult(intent, 121212);
  }
}
