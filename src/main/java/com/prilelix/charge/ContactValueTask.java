/*
 * An untyped AsyncTask that fetches the balance for the contact screen. doInBackground posts one
 * "req" parameter made from 40 and the "tokan" and "phone" preferences, joined with "!!".
 * onPostExecute passes the reply to showValue, which writes it into the activity's valueText and
 * caches it as "lastvalue", but only when the reply parses as an integer.
 */
package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ContactValueTask extends AsyncTask {
    
	final ac_contact activity;

    public ContactValueTask(ac_contact contact){
        this.activity = contact;       
    }

    protected void showValue(String result) {
        // An empty reply is ignored. A non-numeric reply such as "error" makes Integer.valueOf
        // throw, and the empty catch leaves the text and the cache unchanged. A reply of "12000"
        // is shown as "12000 " followed by the riyal string, and it is saved.
        if(result.length() > 0) {
            try{                
                // only numeric replies are shown
                Integer.valueOf(result).intValue();
                activity.valueText.setText(result + " " + activity.getString(R.string.riyal));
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
        // For example, with tokan "t1" and phone "p1", the value is "40!!t1!!p1". The params
        // argument is not used.
        paramsList.add(new BasicNameValuePair("req", 40 + "!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
        return AppUtils.postRequest(paramsList);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The Object varargs are cast to String[] only to match requestBalance's signature; their
        // contents are ignored.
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
