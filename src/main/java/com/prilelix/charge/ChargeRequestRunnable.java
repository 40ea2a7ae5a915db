/*
 * Runs off the UI thread to send a charge request and act on the server's reply. The reply is
 * parsed into an SmsCommand and must pass the activity's checkResult. After that, code 2 opens the
 * payment page, code 0 shows an error dialog, and an Error type shows the server's dialog, with
 * dialogs posted through runOnUiThread.
 */
package com.prilelix.charge;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ChargeRequestRunnable implements Runnable {
	private final String amount;
	final ChargeClickListener owner;

	ChargeRequestRunnable(final ChargeClickListener listener, final String amount) {
		owner = listener;
		this.amount = amount;
	}

	public void run() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// The fields are joined with "!!": for token T, phone P and amount 20000 the value is
		// "50!!T!!P!!20000".
		nameValuePairs.add(new BasicNameValuePair("req",

		"50!!" + AppUtils.getPref(owner.activity, "tokan") + "!!" + AppUtils.getPref(owner.activity, "phone") + "!!"
				+ amount));
		final String response = AppUtils.postRequest(nameValuePairs);
		Log.d("The web result", response);
		// An empty reply stands for no server answer and is reported with a toast on the UI
		// thread.
		if (response.equals("")) {
			owner.activity.runOnUiThread(new ServerErrorToast(this));
			return;
		}
		final SmsCommand result = new SmsCommand(response);

		if (!owner.activity.checkResult(result)) {
			return;
		}

		if (result.type == CommandType.IncreaseCach) {

			// Code 2 carries a payment token in value. That token and the amount form the query of
			// the payment page, which is opened in a browser before this screen finishes.
			if (result.code == 2) {
				// Open the payment page in the browser
				String tokan = result.value;
				String url = "https://www.charge-service.example/api/payment.php?" + "t=" + tokan + "&value=" + amount;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				owner.activity.startActivity(intent);
				owner.activity.finish();

				owner.activity.progressBar.setVisibility(View.VISIBLE);
				owner.activity.formView.setVisibility(View.GONE);

			}
			if (result.code == 0) {
				owner.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new AlertDialog.Builder(owner.activity).setTitle(R.string.khata).setMessage(result.chargeCode)
								.setPositiveButton(R.string.ok, new ChargeRequestOkListener(ChargeRequestRunnable.this)).create()
								.show();
					}
				});
			}

		} else if (result.type == CommandType.Error) {
			owner.activity.runOnUiThread(new ErrorDialogRunnable(this, result));
		}
	}

}
