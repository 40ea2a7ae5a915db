package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the account balance and shows it in the main screen's value text with the currency
 * label.
 */
public class BalanceTask extends AsyncTask<String, String, String>
{
    final ac_main activity;

    public BalanceTask(ac_main aActivity)
    {
        activity = aActivity;
    }
    
    /**
     * An empty or non-numeric reply is dropped silently, leaving the shown value and "lastvalue"
     * unchanged.
     */
    protected void handleResult(String result)
    {
        if (result.length() > 0)
            try
            {
                // only a numeric reply is accepted
                @SuppressWarnings("unused")
                int amount = Integer.valueOf(result).intValue();
                
                activity.headerValue.setText(result + " " + activity.getString(R.string.riyal));
                
                // Written only after the numeric check, so "lastvalue" always holds a reply that
                // parsed as an int.
                AppUtils.setPref(activity, "lastvalue", result);
                
                super.onPostExecute(result);
            }
            catch (Exception e)
            {
            }
    }
    
    @Override
    protected void onPostExecute(String result)
    {
        handleResult(result);
    }

    protected void handleProgress(String... aValues)
    {
        super.onProgressUpdate(aValues);
    }

    protected String doRequest(String... aValues)
    {
        String result = "";
        
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Request is "40!!<tokan>!!<phone>".
        nameValuePairs.add(new BasicNameValuePair("req", "40!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
        result = AppUtils.postRequest(nameValuePairs);            
        
        return result;
    }

    @Override
    protected String doInBackground(String... aValues)
    {
        return doRequest(aValues);
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(String... aValues)
    {
        handleProgress (aValues);
    }    
}
