package com.prilelix.charge;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Meant to run off the UI thread: posts the purchase list request and passes the reply to the UI
 * thread, where it is shown and cached in "transactions".
 */
class FetchTransactionsRunnable implements Runnable
{
    final ac_transactionlist activity;

    FetchTransactionsRunnable(ac_transactionlist aActivity)
    {
        activity = aActivity;
    }

    public void run()
    {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("req", "41!!" + AppUtils.getPref(activity, "tokan") + "!!" + AppUtils.getPref(activity, "phone")));
        final String result = AppUtils.postRequest(nameValuePairs);

        try
        {
            // An Error reply ends the run here after its dialog; a JSON list is not a command and
            // falls through as data.
            if (!activity.handleResult(new SmsCommand(result)))
                return;
        }
        catch (Exception e)
        {
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.reloadLayout.setVisibility(View.VISIBLE);
                // An empty reply counts as no answer from the server.
                if (result.equals(""))
                {
                    Toast.makeText(activity, R.string.javabi_az_server_daryaft_nashod, Toast.LENGTH_LONG).show();
                    activity.progressBar.setVisibility(View.GONE);
                    activity.loadingMessage.setText(R.string.javabi_az_server_daryaft_nashod);
                    return;
                }
                try
                {
                    activity.showTransactions(result);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Like the monthly list, "[]" and other short replies are shown but not cached.
                if (result.length() > 5)
                    AppUtils.setPref(activity, "transactions", result);
            }
        });
    }
}
