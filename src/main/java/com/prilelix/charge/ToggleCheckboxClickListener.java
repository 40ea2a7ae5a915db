/*
 * Flips chargeTypeCheck's checked state on each click of the view this listener is attached to:
 * unchecked becomes checked and checked becomes unchecked.
 */
package com.prilelix.charge;

import android.view.View;

class ToggleCheckboxClickListener implements View.OnClickListener {
	
	final ac_sharjeselect activity;
	
	ToggleCheckboxClickListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View arg0) {
		
		if (!activity.chargeTypeCheck.isChecked()) activity.chargeTypeCheck.setChecked(true);
		else activity.chargeTypeCheck.setChecked(false);
	}
}
