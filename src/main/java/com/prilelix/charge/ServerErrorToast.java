package com.prilelix.charge;

import android.widget.Toast;

class ServerErrorToast implements Runnable {
	final ChargeRequestRunnable task;

	ServerErrorToast(final ChargeRequestRunnable r) {
		task = r;
	}

	/**
	 * Starts executing the active part of the class' code. This method is
	 * called when a thread is started that has been created with a class which
	 * implements {@code Runnable}.
	 */
	@Override
	public void run() {
		Toast.makeText(task.owner.activity, R.string.javabi_az_server_daryaft_nashod, Toast.LENGTH_LONG).show();
	}
}
