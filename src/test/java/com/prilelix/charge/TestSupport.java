/*
 * Helpers for the job tests: a stored login for the stand-in charge server's accounts
 * (stubs/server), and a wait that lets worker threads reach the stand-in while the main looper runs.
 */
package com.prilelix.charge;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

public class TestSupport {

	/** Stores the login as the app does after sign-in: the phone, and the password as tokan. */
	public static void login(Context ctx, String phone, String password) {
		AppUtils.setPref(ctx, "phone", phone);
		AppUtils.setPref(ctx, "tokan", password);
	}

	/**
	 * Runs the main looper until the condition holds (about 10 s at most) while worker threads and
	 * AsyncTasks run on their own threads (Robolectric's default PAUSED looper mode, in which
	 * Robolectric.flushBackgroundThreadScheduler() is not supported).
	 */
	public static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("condition not met within 10 s");
	}
}
