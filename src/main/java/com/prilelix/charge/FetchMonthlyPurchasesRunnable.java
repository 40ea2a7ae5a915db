package com.prilelix.charge;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Meant to run off the UI thread: posts the purchase request and passes the result to the UI
 * thread.
 */
class FetchMonthlyPurchasesRunnable implements Runnable
{
    final ac_montly montlyActivity;
    
    FetchMonthlyPurchasesRunnable(ac_montly aMontlyActivity)
    {
        montlyActivity = aMontlyActivity;
    }

    public void run()
    {
        // Does nothing at all when the activity refuses a request; no error or progress change is
        // shown.
        if (montlyActivity.isNetworkAvailable())
        {
            String result = "";
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("req", "48!!" + AppUtils.getPref(montlyActivity, "tokan") + "!!" + AppUtils.getPref(montlyActivity, "phone")));
            result = AppUtils.postRequest(nameValuePairs);

            try
            {
                SmsCommand info = new SmsCommand(result);
                // A reply the activity handles as a server message ends the run here, with no list
                // or error update. Parse failures fall through and the reply is treated as normal
                // data.
                if(!montlyActivity.checkResult(info))
                    return;                    
            }
            catch(Exception e)
            {
                
            }
            
            // An empty reply counts as no answer from the server.
            if (result.equals(""))
            {
                montlyActivity.runOnUiThread(new ServerErrorRunnable(this));
            }
            else
            {
                montlyActivity.runOnUiThread(new PurchaseResultRunnable(this, result));
            }
        }        
    }
}
