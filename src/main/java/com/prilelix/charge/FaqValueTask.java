/*
 * An untyped AsyncTask that fetches the balance for the FAQ screen. doInBackground posts a "req"
 * parameter made from 40, "tokan" and "phone", joined with "!!". onPostExecute passes the reply to
 * showValue, which writes it into the activity's headerValue and saves it as "lastvalue", but only
 * when the reply parses as an integer.
 */
package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FaqValueTask extends AsyncTask {
    
	final ac_faq activity;

    public FaqValueTask(ac_faq faq){
        this.activity = faq;       
    }

    protected void showValue(String result) {
        // An empty reply is skipped. A non-numeric reply throws in Integer.valueOf and is
        // swallowed, leaving the header and the cache as they were. "700" is shown as "700 "
        // followed by the riyal string.
        if(result.length() > 0) {
            try{                
                // only numeric replies are shown
                Integer.valueOf(result).intValue();
                activity.headerValue.setText(result + " " + activity.getString(R.string.riyal));
                AppUtils.setPref(activity, "lastvalue", result);
                super.onPostExecute(result);
            }catch(Exception e){}
        }
    }

    protected void showProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    protected String requestBalance(String... params) {
        List<NameValuePair> paramsList = new ArrayList();
        // For example, tokan "t1" and phone "p1" give "40!!t1!!p1". params is not used.
        paramsList.add(new BasicNameValuePair("req", 40 + "!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
        return AppUtils.postRequest(paramsList);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.requestBalance((String[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }   

    @Override
    protected void onPostExecute(Object result) {
        this.showValue((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        this.showProgress((String[]) values);
    }    

}
