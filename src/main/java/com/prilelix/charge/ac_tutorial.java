/*
 * Shows the tutorial page. It has a start button and a header that opens the value list when
 * tapped. onCreate puts the cached "lastvalue" balance in the header at once and also starts a
 * FetchValueTask. The back key is redirected to open ac_main and close this screen, and the
 * options menu opens the app's other screens.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ac_tutorial extends Activity {

    /**
     * The header TextView that shows the balance followed by the riyal string.
     */
    TextView headerValue;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);
        final LinearLayout valueListButton = (LinearLayout) findViewById(R.id.header_cart);
        valueListButton.setOnClickListener(new OpenValueListFromTutorialListener(this));
        Button startButton = (Button) findViewById(R.id.tutorial_btnStart);
        startButton.setOnClickListener(new OpenMainFromTutorialListener(this));
        TextView pageTitle = (TextView) findViewById(R.id.header_pagename);
        pageTitle.setText(R.string.nahve_estefadeh);
        headerValue = (TextView) findViewById(R.id.header_value);
        // The task is started before the cached value is written, and the cached text is what
        // appears on screen when onCreate returns.
        new FetchValueTask(this).execute(new String[0]);
        headerValue.setText(AppUtils.getPref(this, "lastvalue") + " " + getString(R.string.riyal));
    }
    
    public boolean onCreateOptionsMenu(Menu menu)
    {
      getMenuInflater().inflate(R.menu.menu, menu);
      getLayoutInflater().setFactory(new TutorialTypefaceFactory(this));
      return super.onCreateOptionsMenu(menu);
    }
    
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
      // Only the first back event (repeat count 0) starts ac_main and finishes this activity.
      // super.onKeyUp still runs afterwards, and its result is returned.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      {
          Intent intent = new Intent(this, ac_main.class);
          startActivity(intent);
          finish();
      }
      return super.onKeyUp(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
      switch (item.getItemId()) {
      case R.id.menu_faq:
        Intent faqIntent = new Intent(ac_tutorial.this, ac_faq.class);
        startActivity(faqIntent);
        break;
      case R.id.menu_ersal:
        try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.SUBJECT", "Hamrah Charge");
            shareIntent.putExtra("android.intent.extra.TEXT", "http://www.share-link.example/?d=1");
            startActivity(Intent.createChooser(shareIntent, "Share App"));
        } catch (Exception e) {
            // sharing is optional; failures are ignored
        }
        break;
      case R.id.menu_ezterari:
        Intent emergencyIntent = new Intent(ac_tutorial.this, ac_emergency.class);
        startActivity(emergencyIntent);
        break;
      case R.id.menu_learn:
        // On this screen, the tutorial item starts another instance of this same activity.
        Intent tutorialIntent = new Intent(ac_tutorial.this, ac_tutorial.class);
        startActivity(tutorialIntent);
        break;
      case R.id.menu_tamasbama:
        Intent contactIntent = new Intent(ac_tutorial.this, ac_contact.class);
        startActivity(contactIntent);
        break;
      case R.id.menu_settings:
        Intent settingsIntent = new Intent(ac_tutorial.this, ac_settings.class);
        startActivity(settingsIntent);
        break;
      }
      return true;
    }
}
