package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Same balance request as on the main screen, shown in the notification screen's value text.
 */
public class NotificationBalanceTask extends AsyncTask<String, String, String>
{
    final ac_notification notificationActivity;

    public NotificationBalanceTask(ac_notification aActivity)
    {
        notificationActivity = aActivity;
    }
    
    /**
     * Empty or non-numeric replies are ignored, leaving the text and "lastvalue" as they were.
     */
    protected void handleResult(String result)
    {
        if (result.length() > 0)
            try
            {
                // only a numeric reply is accepted
                @SuppressWarnings("unused")
                int amount = Integer.valueOf(result).intValue();
                
                notificationActivity.headerValue.setText(result + " " + notificationActivity.getString(R.string.riyal));
                
                AppUtils.setPref(notificationActivity, "lastvalue", result);
                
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
        // Request is "40!!<tokan>!!<phone>", the same format the main screen uses.
        nameValuePairs.add(new BasicNameValuePair("req", "40!!" + AppUtils.getPref(notificationActivity, "tokan") + "!!" + AppUtils.getPref(notificationActivity, "phone")));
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
