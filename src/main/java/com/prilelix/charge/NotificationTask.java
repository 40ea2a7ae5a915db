package com.prilelix.charge;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class NotificationTask extends AsyncTask<String, String, String> {
    final networkreceiver owner;

    public NotificationTask(networkreceiver owner) {
        this.owner = owner;
    }

    protected void showNotification(String result) {
        Log.d("notification", result);
        AppUtils.getPref(this.owner.context, "lastnotification");
        if (result.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String resultTitle = jsonObject.getString("Title");
                String resultMessage = jsonObject.getString("Message");
                String resultDate = jsonObject.getString("Date");
                String buttonText = jsonObject.getString("ButtonText");
                String resultLink = jsonObject.getString("Link");
                Intent i = new Intent(this.owner.context, ac_notification.class);
                i.putExtra("title", resultTitle);
                i.putExtra("message", resultMessage);
                i.putExtra("date", resultDate);
                i.putExtra("buttontext", buttonText);
                i.putExtra("link", resultLink);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.setPref(this.owner.context, "lastnotification", Integer.valueOf(resultDate).toString());
                ((Vibrator) this.owner.context.getSystemService("vibrator")).vibrate(new long[]{0, 400, 100, 400}, -1);
                this.owner.showNotification(i, resultTitle, resultMessage);
                this.owner.context.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPostExecute(result);
    }

    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }

    protected String requestNotification(String... params) {
        String lastNotification = AppUtils.getPref(this.owner.context, "lastnotification");
        List<NameValuePair> nameValuePairs = new ArrayList();
        nameValuePairs.add(new BasicNameValuePair("req", new StringBuilder(String.valueOf("45")).append("!!").append(lastNotification).append("!!").append(AppUtils.getPref(this.owner.context, "phone")).toString()));
        return AppUtils.postRequest(nameValuePairs);
    }

    @Override
    protected String doInBackground(String... params) {
        return requestNotification(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String result) {
        showNotification(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }
}
