/*
 * An untyped AsyncTask that fetches the balance for the emergency screen. doInBackground posts a
 * "req" parameter made from 40 and the "tokan" and "phone" preferences, joined with "!!".
 * onPostExecute hands the reply to showValue, which puts it in the activity's valueText with the
 * riyal string and saves it as "lastvalue", but only when the reply parses as an integer.
 */
package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EmergencyValueTask extends AsyncTask {
    
	final ac_emergency activity;

    public EmergencyValueTask(ac_emergency emergency){
        this.activity = emergency;       
    }

    protected void showValue(String result) {
        // An empty reply is skipped. A non-numeric one, such as "fail", throws in Integer.valueOf
        // and is swallowed, so nothing changes. "5000" becomes "5000 " followed by the riyal
        // string and is cached.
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
        // For example, with tokan "t1" and phone "p1", the posted value is "40!!t1!!p1". The
        // params argument is not used.
        paramsList.add(new BasicNameValuePair("req", 40 + "!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
        return AppUtils.postRequest(paramsList);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The varargs are cast to String[] only for requestBalance's signature; their contents are
        // ignored.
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
