package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * AsyncTask that fetches the account balance. doInBackground sends a code-40 request built from
 * the stored tokan and phone prefs. onPostExecute shows the reply in valueText with the rial label
 * and saves it as lastvalue. Replies that are empty or not an integer leave the screen and prefs
 * unchanged.
 */
public class SharjeBalanceTask extends AsyncTask<String, String, String> {
	final ac_sharjeselect activity;

	public SharjeBalanceTask(ac_sharjeselect activity) {
		this.activity = activity;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void showBalance(String balance) {

		// For example, "12000" is shown as "12000" plus the rial string, while "abc" or a number
		// beyond int range throws and is dropped.
		if (balance.length() > 0) {

			try {
				// throws when the reply is not a number
				Integer.valueOf(balance);
				activity.valueText.setText(balance + " " + activity.getString(R.string.riyal));
				AppUtils.setPref(activity, "lastvalue", balance);
				// This calls the base onPostExecute, not this class's override, so showBalance is
				// not entered again.
				super.onPostExecute(balance);
			} catch (Exception ex) {

			}

		}
	}

	protected void updateProgress(String... values) {
		super.onProgressUpdate(values);
	}

	protected String requestBalance(String... urls) {
		List<NameValuePair> vals = new ArrayList<NameValuePair>();
		// The req value has the form 40!!tokan!!phone, with the fields read from prefs at request
		// time.
		vals.add(new BasicNameValuePair("req", "40!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
		return AppUtils.postRequest(vals);
	}

	@Override
	protected String doInBackground(String... params) {
		return requestBalance(params);
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the UI thread, so touching valueText here is allowed.
		showBalance(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String... values) {
		// Progress values only reach the base class; nothing is shown.
		updateProgress(values);
	}
}
