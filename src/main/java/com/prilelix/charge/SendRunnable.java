package com.prilelix.charge;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Background job that posts the request fields through AppUtils.postRequest and branches on the
 * reply; all UI work goes back through runOnUiThread. An empty reply runs
 * StartServerErrorRunnable. Any other reply is split on "!!" and passed to ShowStartReplyRunnable.
 */
class SendRunnable implements Runnable {

	final ac_start activity;
	private final List<NameValuePair> list;
	private final String phone;
	private final String password;

	SendRunnable(ac_start a, List<NameValuePair> l, String p, String t) {
		activity = a;
		list = l;
		phone = p;
		password = t;
	}

	public void run() {
		String result = AppUtils.postRequest(list);
		if (!result.equals("")) {
			// A reply starting with "1!!" is success; the phone and password are saved only in that
			// case.
			if (result.startsWith("1!!")) {
				AppUtils.setPref(activity, "phone", phone);
				AppUtils.setPref(activity, "tokan", password);
				// The phone prefix picks simtype: 093 stores "0", 091 stores "1", and any other
				// prefix stores no simtype.
				if (phone.startsWith("093"))
					AppUtils.setPref(activity, "simtype", "0");
				else if (phone.startsWith("091"))
					AppUtils.setPref(activity, "simtype", "1");
				// lastvalue is reset to "0" whenever the reply succeeds.
				AppUtils.setPref(activity, "lastvalue", "0");

				activity.runOnUiThread(new ShowMainRunnable(this));
			} else {
				// For example, "0!!text" splits into {"0", "text"}.
				String[] replies = result.split("!!");
				activity.runOnUiThread(new ShowStartReplyRunnable(this, replies));
			}

		} else {
			activity.runOnUiThread(new StartServerErrorRunnable(this));
		}
	}

}
