package com.prilelix.charge;

import android.view.View;

class RefreshMontlyClickListener implements android.view.View.OnClickListener
{

	final ac_montly montlyActivity;
	
	RefreshMontlyClickListener(ac_montly montly)
	{
	    montlyActivity = montly;
	}

	/**
	 * Shows the progress state before reloading so the user sees that the refresh started.
	 */
	public void onClick(View v)
	{
		montlyActivity.listProgressBar.setVisibility(View.VISIBLE);
		montlyActivity.loadingMessage.setText(R.string.darhale_khandane_etelaaat);
		montlyActivity.loadPurchases();
	}	
}
