/*
 * Lists monthly purchases. onCreate shows the list from the "montlypurchase" preference when it is
 * non-empty. Otherwise it calls loadPurchases, which either reports a missing connection or runs
 * FetchMonthlyPurchasesRunnable on a new thread. showPurchases parses a JSON array, turns each entry into
 * a MonthlyValue in the adapter, and swaps the loading panel for the list. Three panels share the
 * screen (loading, list and reload), and these methods decide which one is visible. checkResult
 * maps error codes to dialogs posted on the UI thread.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ac_montly extends Activity {
    /**
     * showPurchases fills its items list directly and then calls refresh.
     */
    MonthlyListAdapter adapter;

    ProgressBar listProgressBar;
    TextView loadingMessage;
    LinearLayout reloadLayout;
    private LinearLayout loadingList;
    private LinearLayout listHolder;
    private Button reloadButton;

    /**
     * Any Error message returns false and all other types return true. Code 4 posts
     * PurchaseAlertRunnable, codes 5 and 6 post PurchaseErrorDialogRunnable, and other error codes
     * show nothing.
     */
    boolean checkResult(SmsCommand result) {
        boolean issuccess = true;


        if (result.type == CommandType.Error) {
            if (result.code == 4)
                this.runOnUiThread(new PurchaseAlertRunnable(this, this, result));
            else if (result.code == 5 || result.code == 6)
                this.runOnUiThread(new PurchaseErrorDialogRunnable(this, this, result));
            issuccess = false;
        }
        return issuccess;
    }

    /**
     * Hides the list and reload panels and shows the loading panel first, so every reload starts
     * from the loading state. With no network, the progress bar is hidden and the loading panel is
     * left showing the no-connection text.
     */
    public void loadPurchases() {
        listHolder.setVisibility(View.GONE);
        loadingList.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        if (!isNetworkAvailable()) {
            AppUtils.showNoConnectionDialog(this);
            loadingMessage.setText(R.string.no_internet_connection);
            listProgressBar.setVisibility(View.GONE);
        } else {
            // Views may only be changed on the UI thread, so any result from this thread has to be
            // posted back before showPurchases can touch them.
            new Thread(new FetchMonthlyPurchasesRunnable(this)).start();
        }
    }

    /**
     * Must run on the UI thread, since it changes views.
     */
    public void showPurchases(String json) {


        // Text of four characters or fewer counts as no purchases. An empty array "[]" has length
        // 2, so it shows the empty-history message and hides the progress bar.
        if (json.length() > 4) {
            JSONArray purchases = parseJson(json);
            // Text that is not a JSON array counts as no answer and keeps the loading panel.
            if (purchases == null) {
                loadingMessage.setText(R.string.javabi_az_server_daryaft_nashod);
                listProgressBar.setVisibility(View.GONE);
                return;
            }
            loadingList.setVisibility(View.GONE);

            JSONObject entry;
            // Clearing first means a reload replaces the old entries instead of appending to them.
            adapter.items.clear();


            for (int i = 0; i < purchases.length(); i++) {
                try {
                    entry = purchases.getJSONObject(i);
                    String dateText = entry.getString("date");
                    // Each "date" must contain an underscore so that datearr[1] exists, else the
                    // entry is skipped. The part before it becomes the year and the next part the
                    // month, so "a_b" gives year "a" and month "b", and any further parts are dropped.
                    String datearr[] = dateText.split("_");

                    String month = datearr[1];
                    String value = entry.getString("value");
                    String year = datearr[0];

                    MonthlyValue item = new MonthlyValue(this,month, value, year);
                    adapter.items.add(item);
                } catch (Exception e) {
                    // An entry that is not an object, lacks "date" or "value" or has a date with
                    // no underscore is logged and skipped, and the remaining entries still load.
                    e.printStackTrace();
                }
                // These calls run once per entry inside the loop, so the list becomes visible as
                // soon as the first entry has been handled.
                adapter.refresh();

                listHolder.setVisibility(View.VISIBLE);
            }
        } else {
            loadingMessage.setText(R.string.shoma_ta_konon_hich_kharidi_nadashtid);
            listProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null instead of throwing when the text is not a valid JSON array, after printing the
     * stack trace.
     */
    public JSONArray parseJson(String result) {
        JSONArray array = null;
        try {
            array = new JSONArray(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;

    }

    /**
     * Same check order as elsewhere: Wi-Fi, mobile, then the active network. A null NetworkInfo
     * counts as disconnected.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager connMgr = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        } else {
            netInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            } else {
                netInfo = connMgr.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    return true;
                } else {
                    return false;
                }
            }
        }

    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.montly);
        ((LinearLayout) findViewById(R.id.header_cart)).setOnClickListener(new OpenValueListFromMontlyListener(this));

        // The adapter must exist before either data path below runs, since showPurchases writes
        // into it.
        adapter = new MonthlyListAdapter(this);
        ListView listView = (ListView) findViewById(R.id.montly_listview);
        listView.setAdapter(adapter);

        TextView textView = (TextView) findViewById(R.id.header_pagename);
        listProgressBar = (ProgressBar) findViewById(R.id.montly_listprogressbar);
        loadingMessage = (TextView) findViewById(R.id.montly_loadingmessage);
        loadingList = (LinearLayout) findViewById(R.id.montly_loadinglist);
        listHolder = (LinearLayout) findViewById(R.id.montly_listholder);
        reloadLayout = (LinearLayout) findViewById(R.id.montly_layoutreload);
        reloadButton = (Button) findViewById(R.id.montly_btnreload);

        // Only the list panel is hidden here; showPurchases or loadPurchases then sets the other
        // panels.
        listHolder.setVisibility(View.GONE);

        textView.setText(R.string.kharide_mahiyane);
        String data = AppUtils.getPref(this, "montlypurchase");
        try {

            // A null or empty cache triggers a fetch. Any exception from parsing or display is
            // printed, and the screen keeps whatever panels it had at that point.
            if (data != null && !data.equals(""))
                this.showPurchases(data);
            else
                this.loadPurchases();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reload button is wired last, so it works whichever path ran above.
        reloadButton.setOnClickListener(new RefreshMontlyClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new MontlyFontInflaterFactory(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items open the matching screens, and true is returned for all of them.
        switch (item.getItemId()) {
            case R.id.menu_ezterari:
                startActivity(new Intent(this, ac_emergency.class));
                break;
            case R.id.menu_ersal:
                // Share-chooser exceptions are caught and ignored.
                try {
                    Intent sharingIntent = new Intent(
                            android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(
                            android.content.Intent.EXTRA_SUBJECT,
                            "Hamrah Charge");
                    sharingIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            "http://www.charge-app.example/?d=1");
                    startActivity(Intent.createChooser(sharingIntent,
                            "Share App"));
                } catch (Exception e) {
                }
                break;
            case R.id.menu_settings:
                startActivity(new Intent(this, ac_settings.class));
                break;
            case R.id.menu_faq:
                startActivity(new Intent(this, ac_faq.class));
                break;
            case R.id.menu_tamasbama:
                startActivity(new Intent(this, ac_contact.class));
                break;
            case R.id.menu_learn:
                startActivity(new Intent(this, ac_tutorial.class));
                break;

        }
        return true;
    }
}
