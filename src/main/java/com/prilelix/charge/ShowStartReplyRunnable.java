package com.prilelix.charge;

import android.view.View;
import android.widget.Toast;

/**
 * Runs on the UI thread when the server refuses the request: shows the server's message (the part
 * after the first "!!") as a toast and in the status text, stops the progress bar and brings the
 * buttons back so the input can be corrected.
 */
class ShowStartReplyRunnable implements Runnable {
	final SendRunnable task;
	private final String[] replies;

	ShowStartReplyRunnable(SendRunnable s, String[] r) {
		task = s;
		replies = r;
	}

	public void run() {
		String message = replies.length > 1 ? replies[1] : replies[0];
		Toast.makeText(task.activity, message, Toast.LENGTH_LONG).show();
		task.activity.progressBar.setVisibility(View.GONE);
		task.activity.statusText.setText(message);
		task.activity.itemsLayout.setVisibility(View.VISIBLE);
	}
}
