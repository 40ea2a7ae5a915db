/*
 * Background task that asks the server for the account balance and shows it on the finish screen.
 * doInBackground posts code 40 with the saved token and phone joined by "!!", for example
 * "40!!T!!P". onPostExecute then hands the reply to showResult, which displays it with the riyal
 * label and saves it as "lastvalue".
 */
package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FinishBalanceTask extends AsyncTask {
	final ac_finish activity;

	public FinishBalanceTask(final ac_finish a) {
		activity = a;
	}

	protected void showResult(String data) {

		// A reply is used only if it is non-empty and parses as an int. For example, "15000" shows
		// "15000 " plus the riyal string, while "err" throws, the exception is swallowed, and the
		// header stays as it was.
		if (data.length() > 0) {
			try {
				int balance = Integer.valueOf(data);
				activity.headerValue.setText(data + " " + activity.getString(R.string.riyal));
				AppUtils.setPref(activity, "lastvalue", data);
				super.onPostExecute(data);

			} catch (Exception ex) {

			}

		}
	}

	protected void updateProgress(String... values) {
		super.onProgressUpdate(values);
	}

	protected String requestBalance(String... urls) {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("req", "40!!" + AppUtils.getPref(activity, "tokan") + "!!"
				+ AppUtils.getPref(activity, "phone")));

		return AppUtils.postRequest(nameValuePairs);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestBalance((String[]) params);
	}

	@Override
	protected void onCancelled() {

		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((String[]) values);
	}

}
