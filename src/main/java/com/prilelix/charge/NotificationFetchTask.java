package com.prilelix.charge;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Fetches the newest server notification in the background and, on the UI thread, opens it in its
 * own screen with a short vibration.
 */
public class NotificationFetchTask extends AsyncTask<String, String, String>
{
    final ac_main activity;

    public NotificationFetchTask(ac_main aActivity)
    {
        activity = aActivity;
    }
    
    /**
     * Runs on the UI thread. An empty reply means nothing to show, and any missing JSON key or a
     * non-numeric "Date" aborts the whole notification.
     */
    protected void showNotification(String result)
    {
        if (result.length() > 0)        
            try
            {
                JSONObject newitem = new JSONObject(result);
                String title = newitem.getString("Title");
                String message = newitem.getString("Message");
                String date = newitem.getString("Date");
                String buttontext = newitem.getString("ButtonText");
                String link = newitem.getString("Link");
                
                Intent i = new Intent(activity, ac_notification.class);
                i.putExtra("title", title);
                i.putExtra("message", message);
                i.putExtra("date", date);
                i.putExtra("buttontext", buttontext);
                i.putExtra("link", link);
                
                // Stored only after "Date" parses as an int, so a malformed date never overwrites
                // "lastnotification"; the next request then sends the previous value again.
                AppUtils.setPref(activity, "lastnotification", Integer.valueOf(date).toString());
                
                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                // Pattern is off/on/off/on in milliseconds: start at once, 400 on, 100 off, 400
                // on. The -1 plays it once without repeating.
                long[] pa = new long[]{0, 400, 100, 400};
                v.vibrate(pa, -1);
                
                activity.startActivity(i);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }                    
        
        super.onPostExecute(result);
    }

    protected void updateProgress(String... aValues)
    {
        super.onProgressUpdate(aValues);
    }

    protected String doRequest(String... aValues)
    {
        String result = "";
        
        // Request is "45!!<lastnotification>!!<phone>", e.g. "45!!12!!0912...", so the server can
        // send only notifications newer than the last one stored.
        String req = "45!!" + AppUtils.getPref(activity, "lastnotification") + "!!" + AppUtils.getPref(activity, "phone");
        
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("req", req));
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
    protected void onPostExecute(String result)
    {
        showNotification(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(String... aValues)
    {
        updateProgress (aValues);
    }    

}
