package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the balance off the main thread and shows it with the riyal label, also saving it as
 * "lastvalue".
 */
public class BalanceRequestTask extends AsyncTask {
final ac_offline activity;
	 public  BalanceRequestTask(final ac_offline activity) {
  super();
  this.activity = activity;
 }
	 protected void showBalance(String balance){
		 // An empty response leaves the shown balance and stored value unchanged.
		 if (balance.length() > 0) 
		  {
		   try {
		    // throws if the response is not a number
		    int b = Integer.valueOf(balance);
		    activity.valueText.setText(balance + " " + activity.getString(R.string.riyal));
		    AppUtils.setPref(activity, "lastvalue", balance);
		    super.onPostExecute(balance);
		   } catch (Exception e) {

		   }
		  }
	 }
	 protected void showProgress(String... progress) {
		        super.onProgressUpdate(progress);
		    }
	 protected String requestBalance(String... params)	{
			   List<NameValuePair> msg = new ArrayList<NameValuePair>();
			   // Request fields are joined with "!!", starting with 40, then the stored token and
			   // phone.
			   msg.add(new BasicNameValuePair("req", "40!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
			   return AppUtils.postRequest(msg);
			 
			  }
	 @Override
	 protected Object doInBackground(Object... params) {
	  // Runs on the worker thread; the result goes to onPostExecute on the main thread.
	  return requestBalance((String[]) params);
	 }
	 
	 @Override
	 protected void onCancelled() {
	     super.onCancelled();
	 }
	 
	 @Override
	 protected void onPostExecute(Object balance) {
	  showBalance((String)balance);
	 }
	 
	 @Override
	 protected void onPreExecute() {
	     super.onPreExecute();
	 }
	 
	 @Override
	 protected void onProgressUpdate(Object... values) {
	  showProgress((String[])values);
	 }
}
