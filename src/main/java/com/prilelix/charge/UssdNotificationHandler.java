/*
 * Hooks USSD handling for CDUSSDService and uses the service's ussdListenerActive flag to pick a
 * mode. While the flag is false, replies are shown normally and passed to checkLowCharge unless
 * "lowcharge_alert" is false. While it is true, the next reply is broadcast to the app and hidden,
 * then the flag is cleared. setMmiString keeps the outgoing code in pendingMessage.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalvenix.network.service.UssdServiceBase;

class UssdNotificationHandler extends UssdServiceBase {
	final CDUSSDService service;

	UssdNotificationHandler(final CDUSSDService s) {
		service = s;
	}

	@Override
	public CharSequence getRunningText() {
		// No running text is shown while the app is waiting for a reply.
		return (service.ussdListenerActive) ? null : "USSD Running";
	}

	@Override
	public CharSequence filterMessage(CharSequence text) {
		if (!service.ussdListenerActive) {
			try {
				if (AppUtils.getBoolPref(service.getApplicationContext(), "lowcharge_alert", true)) {
					service.checkLowCharge(text.toString());
				}
			} catch (Exception ex) {

			}
		} else {
			// Forward the USSD response to the app and hide it from the user
			String scheme = service.getBaseContext().getString(R.string.uri_scheme);
			String auth = service.getBaseContext().getString(R.string.uri_authority);
			String path = service.getBaseContext().getString(R.string.uri_path);
			String param_name = service.getBaseContext().getString(R.string.uri_param_name);

			Uri.Builder builder = new Uri.Builder();
			builder.scheme(scheme).authority(auth).path(path);
			// The reply travels as one query parameter of a URI whose scheme, authority, path and
			// parameter name all come from string resources.
			builder.appendQueryParameter(param_name, text.toString());
			Uri dataUri = builder.build();

			Intent replyIntent = new Intent();
			replyIntent.setAction(Intent.ACTION_GET_CONTENT);
			replyIntent.setData(dataUri);
			service.sendBroadcast(replyIntent);

			service.ussdListenerActive = false;
			return null;
		}

		return text;
	}

	@Override
	public void setMmiString(String mmiString) {
		Log.d(service.logTag, "setMmiStri  ng:" + mmiString);

		service.pendingMessage = mmiString;
	}

	@Override
	public void clearMmiString() {
		Log.d(service.logTag, "called clear");

		return;
	}
}
