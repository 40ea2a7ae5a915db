package com.prilelix.charge;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Dialog button listener that does nothing, so the click only dismisses the dialog.
 */
class EmptyDialogClickListener implements OnClickListener
{
 final ac_offline activity;
 EmptyDialogClickListener(final ac_offline activity){
  this.activity=activity;
 }

@Override
public void onClick(DialogInterface dialog, int which) {
	
}
}
