/*
 * Button handler for a dialog on the ac_settings screen whose click performs no action, so
 * pressing it only closes the dialog.
 */
package com.prilelix.charge;

import android.content.DialogInterface;

class DismissSettingsDialogListener implements DialogInterface.OnClickListener {
    
	final ac_settings settings;
    
	DismissSettingsDialogListener(final ac_settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        
    }
}
