package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the balance for the tutorial screen and shows it in its header.
 */
class FetchValueTask extends AsyncTask<String, String, String> {

	final ac_tutorial activity;

	FetchValueTask(ac_tutorial tutorial) {
		activity = tutorial;
	}

	@Override
	protected String doInBackground(String... params) {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("req", 40 + "!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
		return AppUtils.postRequest(paramsList);
	}

	@Override
	protected void onPostExecute(String result) {
		// only a numeric reply is shown and cached
		if (result.length() > 0) {
			try {
				Integer.valueOf(result).intValue();
				activity.headerValue.setText(result + " " + activity.getString(R.string.riyal));
				AppUtils.setPref(activity, "lastvalue", result);
			} catch (Exception e) {
			}
		}
	}
}
