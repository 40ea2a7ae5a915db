/*
 * Shows a closing screen whose title and message come from the launching Intent's "title" and
 * "message" extras. On creation it sends the user to ac_start when the stored "tokan" preference
 * is empty. Otherwise it shows the cached "lastvalue" preference with the riyal label while a
 * FinishBalanceTask runs. The options menu sends each item to its own screen or to a plain-text
 * share chooser.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ac_finish extends Activity {
    TextView headerValue;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finish);

        ((LinearLayout) findViewById(R.id.header_cart)).setOnClickListener(new OpenValueListListener(this));

        Intent intent = getIntent();

        // Either extra may be missing, in which case getStringExtra returns null.
        String message = intent.getStringExtra("message");
        String title = intent.getStringExtra("title");

        TextView titleTextView = (TextView) findViewById(R.id.finish_title);
        TextView messageTextView = (TextView) findViewById(R.id.finish_message);

        titleTextView.setText(title);
        messageTextView.setText(message);

        // Putting the constant first keeps this check from throwing when getPref returns null.
        // finish() only schedules the close, so the lines below still run after ac_start is
        // started.
        if ("".equals(AppUtils.getPref(this, "tokan"))) {
            startActivity(new Intent(this, ac_start.class));
            finish();
        }
        ((TextView) findViewById(R.id.header_value)).setText(R.string.app_name);
        // Held in a field so the header stays reachable after onCreate returns.
        headerValue = (TextView) findViewById(R.id.header_value);
        (new FinishBalanceTask(this)).execute(new String[0]);
        // The stored balance is shown at once. String.valueOf turns a null preference into the
        // text "null".
        headerValue.setText(String.valueOf(AppUtils.getPref(this, "lastvalue")) + " " + getString(R.string.riyal));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new FontInflaterFactory(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case opens one screen. Every item, known or not, returns true, so the selection
        // always counts as handled.
        switch (item.getItemId()) {
            case R.id.menu_ezterari:
                startActivity(new Intent(this, ac_emergency.class));
                break;
            case R.id.menu_ersal:
                // Any exception while building or launching the share chooser is swallowed, so the
                // menu action then does nothing.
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
