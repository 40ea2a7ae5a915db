package com.prilelix.charge;

import android.content.Intent;

/**
 * Runs on the UI thread once the server has accepted the phone and password: opens the main screen
 * and closes the start screen.
 */
class ShowMainRunnable implements Runnable {
	final SendRunnable task;

	ShowMainRunnable(SendRunnable s) {
		task = s;
	}

	public void run() {
		task.activity.startActivity(new Intent(task.activity, ac_main.class));
		task.activity.finish();
	}
}
