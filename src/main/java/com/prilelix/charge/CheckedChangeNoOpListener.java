/*
 * Checked-state listener tied to an ac_sharjeselect activity; onCheckedChanged ignores the new
 * state, so toggling has no side effect here.
 */
package com.prilelix.charge;

import android.widget.CompoundButton;

class CheckedChangeNoOpListener implements CompoundButton.OnCheckedChangeListener {
    
	final ac_sharjeselect activity;
	
	CheckedChangeNoOpListener(final ac_sharjeselect activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}
}
