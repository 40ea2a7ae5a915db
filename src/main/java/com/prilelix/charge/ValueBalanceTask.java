package com.prilelix.charge;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ValueBalanceTask extends AsyncTask<String, String, String> {
    final ac_valuelist owner;

    public ValueBalanceTask(ac_valuelist owner) {
        this.owner = owner;
    }

    protected void showResult(String result) {
        if (!this.owner.isOnline()) {
            this.owner.progressBar.setVisibility(View.GONE);
            this.owner.cacheText.setText(R.string.no_internet_connection);
        } else if (result.length() > 0) {
            try {
                // throws if the response is not a number
                Integer.valueOf(result).intValue();
                this.owner.cacheText.setText(new StringBuilder(String.valueOf(this.owner.getString(R.string.etebare_shoma_))).append(result).append(" ").append(this.owner.getString(R.string.riyal)).toString());
                AppUtils.setPref(this.owner, "lastvalue", result);
                this.owner.progressBar.setVisibility(View.GONE);
                super.onPostExecute(result);
            } catch (Exception e) {
            }
        }
    }

    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }

    protected String requestBalance(String... params) {
        if (!this.owner.isOnline()) {
            return "";
        }
        List<NameValuePair> nameValuePairs = new ArrayList();
        nameValuePairs.add(new BasicNameValuePair("req", new StringBuilder(String.valueOf("40")).append("!!").append(AppUtils.getPref(this.owner, "tokan")).append("!!").append(AppUtils.getPref(this.owner, "phone")).toString()));
        return AppUtils.postRequest(nameValuePairs);
    }

    @Override
    protected String doInBackground(String... params) {
        return requestBalance(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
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
