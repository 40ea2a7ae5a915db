package com.prilelix.charge;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Same balance request as on the main screen, shown in the reports menu header's value text.
 */
public class ChartSelectValueTask extends AsyncTask<String, String, String>
{
    final ac_chartselect activity;

    public ChartSelectValueTask(ac_chartselect aActivity)
    {
        activity = aActivity;
    }

    /**
     * Empty or non-numeric replies are ignored, leaving the text and "lastvalue" as they were.
     */
    @Override
    protected void onPostExecute(String result)
    {
        if (result.length() > 0)
            try
            {
                // only a numeric reply is accepted
                Integer.valueOf(result).intValue();
                activity.valueText.setText(result + " " + activity.getString(R.string.riyal));
                AppUtils.setPref(activity, "lastvalue", result);
            }
            catch (Exception e)
            {
            }
    }

    @Override
    protected String doInBackground(String... aValues)
    {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Request is "40!!<tokan>!!<phone>".
        nameValuePairs.add(new BasicNameValuePair("req", "40!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
        return AppUtils.postRequest(nameValuePairs);
    }
}
