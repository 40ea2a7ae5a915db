package com.prilelix.charge;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the value list screen without closing this activity.
 */
class OpenValueListClickListener implements OnClickListener
{
 final ac_offline activity;
 OpenValueListClickListener(final ac_offline activity)
 {
  this.activity=activity;
 }

 @Override
  public void onClick(View v) {
   Intent i = new Intent(activity,ac_valuelist.class);
   activity.startActivity(i);
  }
}
