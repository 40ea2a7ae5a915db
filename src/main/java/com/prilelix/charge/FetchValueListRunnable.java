package com.prilelix.charge;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meant to run off the UI thread: posts the credit history request, fills the adapter with one
 * ValueEntry per change and hands the screen to ValueListShowTask on the UI thread. A reply that
 * is no list goes to ValueListEmptyTask, and an Error reply to the activity's dialogs.
 */
final class FetchValueListRunnable implements Runnable {
    final RefreshValueListClickListener host;

    FetchValueListRunnable(RefreshValueListClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("req", "43!!" + AppUtils.getPref(host.activity, "tokan") + "!!" + AppUtils.getPref(host.activity, "phone")));
        String result = AppUtils.postRequest(nameValuePairs);

        try {
            if (!host.activity.handleResult(new SmsCommand(result)))
                return;
        } catch (Exception e) {
            // not a command: the reply is the list
        }

        JSONArray array = host.activity.parseJson(result);
        if (array == null) {
            host.activity.runOnUiThread(new ValueListEmptyTask(this));
            return;
        }
        host.activity.adapter.items.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject change = array.getJSONObject(i);
                host.activity.adapter.items.add(new ValueEntry(change.getString("description"), change.getString("type"), change.getLong("timestamp")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        host.activity.runOnUiThread(new ValueListShowTask(this));
    }
}
