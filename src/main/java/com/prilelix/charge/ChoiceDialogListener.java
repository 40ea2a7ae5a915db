package com.prilelix.charge;

import android.content.DialogInterface;

/**
 * Fills the phone input from the chosen list entry and selects it; items must match the dialog's
 * list so which indexes it.
 */
class ChoiceDialogListener implements DialogInterface.OnClickListener
{
 final ac_offline activity;
 ChoiceDialogListener(final ac_offline activity,final CharSequence[] items)
 {
  this.activity=activity;
  this.items=items;
 }
	public void onClick(DialogInterface dialog, int which) {
     	 	// Result is unused; the next line calls toLocalNumber again.
     	 	activity.toLocalNumber(items[which].toString());
     	    activity.phoneInput.setText(activity.toLocalNumber(items[which].toString()));
     	    activity.addRecent(items[which].toString());
     	 }
    private final CharSequence[] items;



}
