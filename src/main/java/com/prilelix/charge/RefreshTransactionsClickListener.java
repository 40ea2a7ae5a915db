package com.prilelix.charge;

import android.view.View;

class RefreshTransactionsClickListener implements android.view.View.OnClickListener
{

	final ac_transactionlist activity;
	
	RefreshTransactionsClickListener(ac_transactionlist aActivity)
	{
	    activity = aActivity;
	}

	/**
	 * Shows the progress state before reloading so the user sees that the refresh started.
	 */
	public void onClick(View v)
	{
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.loadingMessage.setText(R.string.darhale_khandane_etelaaat);
		activity.fetchTransactions();
	}	
}
