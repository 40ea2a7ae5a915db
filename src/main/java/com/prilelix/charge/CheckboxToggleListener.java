package com.prilelix.charge;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Flips the Irancell option box, letting another view toggle it.
 */
class CheckboxToggleListener implements OnClickListener
{
 final ac_offline activity;
 CheckboxToggleListener(final ac_offline activity)
 {
  this.activity=activity;
 }

 @Override
  public void onClick(View v) {
   if (activity.irancellOption.isChecked()) { 
    activity.irancellOption.setChecked(false);
   } else {
    activity.irancellOption.setChecked(true);
   }
  }
}
