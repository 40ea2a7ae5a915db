/*
 * Helpers for the job tests: a stored login for the stand-in charge server's accounts
 * (stubs/server), a wait that lets worker threads reach the stand-in while the main looper runs, and
 * the device's contacts.
 */
package com.prilelix.charge;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;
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

	/** The device's contacts for the screens that look names up: rows of contact id, number and display name. */
	public static class Contacts extends ContentProvider {
		final List<String[]> rows = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] {Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME});
			int column = selection.startsWith(Phone.CONTACT_ID) ? 0 : 1;
			for (String[] row : rows) {
				if (row[column].equals(args[0])) cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
