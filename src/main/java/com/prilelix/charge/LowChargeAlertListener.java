/*
 * Stores the inverse of the checkbox state in "lowcharge_alert", so checking the box turns the
 * alert off; UssdNotificationHandler skips checkLowCharge when that preference is false.
 */
package com.prilelix.charge;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class LowChargeAlertListener implements OnCheckedChangeListener {
	final ac_lowcharge activity;

	LowChargeAlertListener(final ac_lowcharge a) {
		activity = a;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppUtils.setBoolPref(activity, "lowcharge_alert", !isChecked);
	}

}
