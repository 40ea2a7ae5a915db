package com.prilelix.charge;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Posts the sign-in request off the UI thread. The server answers sign-in as it answers
 * registration ("1!!" on success, otherwise its message), so the reply is handled as in
 * SendRunnable: on success the phone and password are stored and the main screen opens.
 */
class StartLoginRunnable extends SendRunnable {

	StartLoginRunnable(ac_start a, List<NameValuePair> l, String p, String t) {
		super(a, l, p, t);
	}
}
