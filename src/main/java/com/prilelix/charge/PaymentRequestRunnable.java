/*
 * Runs on the background thread started by StartPaymentClickListener to ask the server for a
 * charge payment. It builds a "!!"-separated request from the chosen amount and the stored tokan
 * and phone, posts it, and parses the reply into an SmsCommand. Once handleResult accepts the
 * reply, code 2 opens a payment page through an ACTION_VIEW intent and closes the screen, and code
 * 0 shows the server's message. All UI work goes through runOnUiThread.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PaymentRequestRunnable implements Runnable {
	
	final StartPaymentClickListener parent;
	
	PaymentRequestRunnable(final StartPaymentClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		
		// Marks step 3 as the request begins; this field is written from the background thread.
		parent.activity.step = 3;

		// Build raw command
		final String amount 	= parent.activity.amount; //Charge amount
		final String tokan 		= AppUtils.getPref(parent.activity, "tokan");
		final String phone 		= AppUtils.getPref(parent.activity, "phone");
			
		// The fields are joined in the order command, tokan, phone, amount and operator flag, each
		// followed by "!!". The flag is 0 for Operator.Irancell and 1 otherwise, so amount 20000
		// on Irancell ends in "20000!!0!!".
		final String request = "51!!"+tokan+"!!"+phone+"!!"+amount+ "!!"+ ((parent.activity.operator == Operator.Irancell) ? 0 : 1) +"!!";
		
		// Make request
		final List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("req", request));
		// The request travels in a single "req" form field and is sent from this thread, not the
		// UI thread.
		final String charge_code_raw = AppUtils.postRequest(parameters);
			
		// An empty reply counts as a failed request: a toast is queued on the UI thread and
		// nothing else runs.
		if (charge_code_raw.equals("")) {
			
			parent.activity.runOnUiThread(new ServerErrorToastRunnable(this));
			return;
		}
		
		// Process response
		final SmsCommand cmd = new SmsCommand(charge_code_raw);
		// When handleResult returns false, the reply is not examined further.
		if (!parent.activity.handleResult(cmd))
			return;
		
		if (cmd.type == CommandType.IncreaseCach) {
			
			// Code 2: open the payment page
			if (cmd.code == 2) {
				
				String cardType = "1";
				
				if(parent.activity.operator == Operator.Irancell) {
					// Card type "4" is sent only for Irancell with chargeTypeCheck ticked; every
					// other case sends "1".
					cardType = (parent.activity.chargeTypeCheck.isChecked()) ? "4" : "1";
				}
				else {
					cardType = "1";
				}
				final String fullTokan = cmd.value; 
				// substring(1) drops the first character of phoneNumber, so a number starting 0912
				// is sent as 912. The query also carries the card type, the token from cmd.value
				// and the amount.
				final String myUrl = "https://www.payment-host.example/api/payment.php?p=" + 
						parent.activity.phoneNumber.substring(1) +		//Remove 0 of mobile number
						"&ct=" + cardType +"&gc=1" +
						"&t="+ fullTokan +
						"&value=" + amount;
				
					//Open the payment url and close this activity
					Intent intent_myurl = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
					parent.activity.startActivity(intent_myurl);
					// The charge screen is closed once the payment page has been handed off.
					parent.activity.finish();
			} 
			
			// Code 0: show the server's message
			if (cmd.code == 0) {
				
				// The dialog has to be built on the UI thread. Codes other than 0 and 2 fall
				// through with no action.
				parent.activity.runOnUiThread(new ShowPaymentResultRunnable(this, cmd));
			}
		}
	}
}
