/*
 * On confirmation, resets the stored user preferences, setting lastvalue to "0" and the others to
 * empty strings, then restarts at ac_start and closes the settings screen.
 */
package com.prilelix.charge;

import android.content.DialogInterface;
import android.content.Intent;

// ------------------------------------------------------------------------
// Listens for clicks on the clear settings dialog
// ------------------------------------------------------------------------
class ClearSettingsListener implements DialogInterface.OnClickListener {
    
	final ac_settings settings;
	
    ClearSettingsListener(final ac_settings settings) {
		this.settings = settings;
	}
    
    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        
    	// Clear user information
		AppUtils.setPref(settings, "lastvalue", "0");
		AppUtils.setPref(settings, "phone", "");
		AppUtils.setPref(settings, "tokan", "");
		AppUtils.setPref(settings, "transactions", "");
		AppUtils.setPref(settings, "montlypurchase", "");
		AppUtils.setPref(settings, "chargechart", "");
		
		// Go back to start screen
		Intent intent = new Intent(settings, ac_start.class);
		// With CLEAR_TOP, any activities stacked above an existing ac_start in the task are
		// closed, so back navigation does not lead to screens that showed the cleared data.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		settings.startActivity(intent);
		// Finishing after startActivity removes the settings screen itself as well.
		settings.finish();
    }
}
