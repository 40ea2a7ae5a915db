package com.prilelix.charge;

import android.view.View;
import android.widget.Toast;

/**
 * Runs on the UI thread after SendRunnable gets an empty reply. It shows the no-response message
 * as a long toast and in the status text, and hides the progress bar.
 */
class StartServerErrorRunnable implements Runnable {
	final SendRunnable task;

	StartServerErrorRunnable(SendRunnable s) {
		task = s;
	}

	public void run() {
		Toast.makeText(task.activity, R.string.javabi_az_server_daryaft_nashod, Toast.LENGTH_LONG).show();
		task.activity.progressBar.setVisibility(View.GONE);
		task.activity.statusText.setText(R.string.javabi_az_server_daryaft_nashod);
	}
}
