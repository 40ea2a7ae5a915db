/*
 * Shows a single message passed in the launching Intent: "title" and "message" fill the text
 * views. The button row appears only when the "link" extra is longer than eight characters, with
 * "buttontext" as its label. The accepted link is kept in the link field, which the local of the
 * same name shadows inside onCreate. The header shows the cached "lastvalue" balance while
 * NotificationBalanceTask runs, and the menu matches the other screens.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ac_notification extends Activity {
    /**
     * Stays null unless the link extra passes the length check in onCreate.
     */
    String link;
    TextView headerValue;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification);
        ((LinearLayout) findViewById(R.id.header_cart)).setOnClickListener(new OpenValueListFromNotificationListener(this));

        Button button = (Button) findViewById(R.id.notification_button);
        LinearLayout layoutButton = (LinearLayout) findViewById(R.id.notification_layoutButton);
        // Hidden first, so the row shows only when a usable link arrives.
        layoutButton.setVisibility(View.GONE);

        Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");

        String date = intent.getStringExtra("date");
        String buttonText = intent.getStringExtra("buttontext");
        String link = intent.getStringExtra("link");
        // The "link" extra must be present, since length() is called on it. Eight characters or
        // fewer leaves the row hidden; a nine-character value shows it.
        if (link.length() > 8) {
            this.link = link;
            layoutButton.setVisibility(View.VISIBLE);
            button.setText(buttonText);
        }

        // Attached even when the row is hidden, but a view set to GONE cannot receive clicks.
        button.setOnClickListener(new OpenLinkClickListener(this));
        TextView titleTextView = (TextView) findViewById(R.id.notification_title);
        TextView messageTextView = (TextView) findViewById(R.id.notification_message);
        TextView pagetitleTextView = (TextView) findViewById(R.id.header_pagename);
        pagetitleTextView.setText(R.string.app_name);

        titleTextView.setText(title);

        messageTextView.setText(message);


        headerValue = (TextView) findViewById(R.id.header_value);
        (new NotificationBalanceTask(this)).execute();
        // Unlike the other screens, the label after the balance is a literal string here, not the
        // riyal resource. A missing preference prints as "null".
        headerValue.setText(String.valueOf(AppUtils.getPref(this, "lastvalue")) + " \u0631\u06cc\u0627\u0644");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new NotificationFontInflaterFactory(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen, and every selection returns true.
        switch (item.getItemId()) {
            case R.id.menu_ezterari:
                startActivity(new Intent(this, ac_emergency.class));
                break;
            case R.id.menu_ersal:
                // Any failure while sharing is swallowed, so nothing happens.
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
