package com.prilelix.charge;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server for the latest version code and offers an update when it is newer than the
 * installed one.
 */
public class VersionCheckTask extends AsyncTask<String, String, String>
{
    final ac_main activity;

    public VersionCheckTask(ac_main aActivity)
    {
        activity = aActivity;
    }
    
    /**
     * Expects "<versionCode>!!<text>". A non-numeric code, or a reply with no "!!" part, throws
     * and is ignored, so no update is offered.
     */
    protected void checkVersion(String result)
    {
        if (result.length() > 0)  
            try
            {
                String[] info = result.split("!!");
                
                int version = Integer.valueOf(info[0]).intValue();
                
                PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                int currentVersion = pinfo.versionCode;
                // Only a strictly greater version triggers the prompt; an equal code means the
                // build is current.
                if (version > currentVersion)
                    activity.showUpdateNotification(info[1]);
            }
            catch(Exception e)
            {
            }
        
        super.onPostExecute(result);
    }

    protected void handleProgress(String... aValues)
    {
        super.onProgressUpdate(aValues);
    }

    protected String doRequest(String... aValues)
    {
        String result = "";
        
        // Stays 0 if the package lookup fails, so the server still gets a request, reporting
        // version 0.
        int currentVersion = 0;
        try
        {
            PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            currentVersion = pinfo.versionCode;
            
        }
        catch (PackageManager.NameNotFoundException e1)
        {
            e1.printStackTrace();
        }
        
        int phoneVersion = Build.VERSION.SDK_INT;
        
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Request is "46!!<phone>!!<SDK level>!!<versionCode>", e.g. "46!!0912...!!19!!7".
        nameValuePairs.add(new BasicNameValuePair("req", "46!!" + AppUtils.getPref(activity, "phone") + "!!" + phoneVersion + "!!" + currentVersion));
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
        checkVersion(result);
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
