package com.prilelix.charge;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the purchase counts per operator and amount (a JSON object) and hands them to
 * loadCharges, which shows and caches them.
 */
public class ChartLoadTask extends AsyncTask<String, String, String>
{
    final ac_chart activity;

    public ChartLoadTask(ac_chart aActivity)
    {
        activity = aActivity;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // An empty reply counts as no answer from the server: the spinner stops on that message.
        if (result.equals(""))
        {
            ((TextView) activity.findViewById(R.id.loadingmessage)).setText(R.string.javabi_az_server_daryaft_nashod);
            ((ProgressBar) activity.findViewById(R.id.listprogressbar)).setVisibility(View.GONE);
        }
        else
            activity.loadCharges(result);
    }

    @Override
    protected String doInBackground(String... aValues)
    {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Request is "42!!<tokan>!!<phone>".
        nameValuePairs.add(new BasicNameValuePair("req", "42!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
        return AppUtils.postRequest(nameValuePairs);
    }
}
