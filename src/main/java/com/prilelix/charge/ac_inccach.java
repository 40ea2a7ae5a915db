/*
 * Lets the user raise their balance. onCreate wires the increase button and amount field, shows
 * the cached "lastvalue" balance and starts IncreaseBalanceTask. checkResult and
 * isNetworkAvailable are helpers for code holding this activity. The first turns a SmsCommand
 * error into a dialog posted on the UI thread, and the second reports whether any network is
 * connected. The menu opens the app's other screens or a share chooser.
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ac_inccach extends Activity {
    Button increaseButton;
    EditText valueInput;
    TextView headerValue;
    View progressBar;
    View formView;

    /**
     * Returns false for any Error message and true for every other type. Error code 4 posts
     * ResultDialogRunnable, and codes 5 and 6 post IncCacheReloginDialogRunnable. Any other error code
     * shows nothing but still returns false; for example, type Error with code 7 fails silently.
     * Dialogs go through runOnUiThread, so this may be called from a background thread.
     */
    final boolean checkResult(SmsCommand result) {
        boolean issuccess = true;


        if (result.type == CommandType.Error) {
            if (result.code == 4)
                this.runOnUiThread(new ResultDialogRunnable(this, this, result));
            else if (result.code == 5 || result.code == 6)
                this.runOnUiThread(new IncCacheReloginDialogRunnable(this, this,
                        result));
            issuccess = false;
        }

        return issuccess;

    }

    /**
     * Checks Wi-Fi, then mobile, then the active network, and returns true at the first one that
     * exists and is connected. A null NetworkInfo, meaning no such network, counts as not
     * connected. Reading network info needs the ACCESS_NETWORK_STATE permission.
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
        setContentView(R.layout.inccach);

        TextView textView = (TextView) findViewById(R.id.header_pagename);
        // Starts hidden; nothing in onCreate shows it again.
        progressBar=(ProgressBar)findViewById(R.id.prsLoading);
        progressBar.setVisibility(View.GONE);
        formView = findViewById(R.id.inccharge_layoutForm);

        textView.setText(R.string.afzayeshetbar);

        increaseButton = (Button) findViewById(R.id.inccharge_btnIncrease);
        valueInput = (EditText) findViewById(R.id.inccharge_inpValue);
        headerValue = (TextView) findViewById(R.id.header_value);

        (new IncreaseBalanceTask(this)).execute(new String[0]);
        // The stored balance appears straight away with the riyal label, and a missing preference
        // prints as "null".
        headerValue.setText(String.valueOf(AppUtils.getPref(this, "lastvalue"))
                + " " + getString(R.string.riyal));
        increaseButton.setOnClickListener(new ChargeClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new IncCacheFontInflaterFactory(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch starts one activity or the share chooser, and the method returns true for
        // all items, matched or not.
        switch (item.getItemId()) {
            case R.id.menu_ezterari:
                startActivity(new Intent(this, ac_emergency.class));
                break;
            case R.id.menu_ersal:
                // A failure to build or start the chooser is caught and ignored, leaving the
                // screen unchanged.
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
