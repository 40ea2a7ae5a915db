/*
 * Shows the balance-change screen. onCreate binds the views, shows the main and loading panels
 * with the item list hidden, and starts a ValueBalanceTask only when isOnline finds a connection.
 * Otherwise it hides the spinner and shows the no-connection text. The showingItems flag marks
 * when the item list is on screen, and onKeyUp uses it to make back return to the main panel
 * instead of leaving. parseJson and handleResult are helpers for replies: the first turns JSON
 * text into an array, and the second turns error replies into dialogs.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

public class ac_valuelist extends Activity
{
  private Button calcButton;
  /**
   * True while the item list is on screen. In this class only onKeyUp writes it, setting it back
   * to false.
   */
  boolean showingItems;
  ListView listView;
  ValueListAdapter adapter;
  ProgressBar progressBar;
  ProgressBar listProgressBar;
  LinearLayout mainLayout;
  LinearLayout itemsLayout;
  LinearLayout loadingLayout;

  TextView cacheText;

  /**
   * Returns null if the text is not a valid JSON array; the exception is only printed.
   */
  public JSONArray parseJson(String json){
    JSONArray array = null;
    try 
    {
      array = new JSONArray(json);
    } 
    catch (JSONException e) 
    {
      e.printStackTrace();
    }
    return array;
  }

  /**
   * Returns false for every Error reply and true otherwise. Code 4 shows an InfoDialogTask and
   * codes 5 or 6 show a ValueListReloginDialogTask, both through runOnUiThread. Other error codes show
   * nothing.
   */
  boolean handleResult(SmsCommand command)
  {
    boolean processed = true;

    if(command.type == CommandType.Error)
    {
      if(command.code == 4)
        runOnUiThread(new InfoDialogTask(ac_valuelist.this, ac_valuelist.this, command));
      else if((command.code == 5) || (command.code == 6))
        runOnUiThread(new ValueListReloginDialogTask(ac_valuelist.this, ac_valuelist.this, command));

      processed = false;
    }

    return processed;
  }

  /**
   * Tries Wi-Fi, then mobile, then the active network, and returns true as soon as any of them is
   * connected.
   */
  public boolean isOnline() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (netInfo != null && netInfo.isConnected()) {
      return true;
    }
    netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    if (netInfo != null && netInfo.isConnected()) {
      return true;
    }
    netInfo = cm.getActiveNetworkInfo();
    if (netInfo != null && netInfo.isConnected()) {
      return true;
    }
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.valuelist);

    LinearLayout localLinearLayout = (LinearLayout) findViewById(R.id.header_cart);

    localLinearLayout.setOnClickListener(new RestartValueListClickListener(this));
    progressBar = ((ProgressBar)findViewById(R.id.valuelist_progressbar));
    listProgressBar = ((ProgressBar) findViewById(R.id.valuelist_listprogressbar));
    calcButton = ((Button)findViewById(R.id.valuelist_btnSoratHesab));
    itemsLayout = ((LinearLayout)findViewById(R.id.valuelist_items));

    loadingLayout = ((LinearLayout)findViewById(R.id.valuelist_loadinglist));
    mainLayout = ((LinearLayout)findViewById(R.id.valuelist_main));
    cacheText = ((TextView)findViewById(R.id.valuelist_currentcach));

    // 8 is GONE and 0 is VISIBLE, so the screen starts on the main and loading panels with the
    // item panel hidden.
    itemsLayout.setVisibility(View.GONE);
    mainLayout.setVisibility(View.VISIBLE);
    loadingLayout.setVisibility(View.VISIBLE);

    adapter = new ValueListAdapter(this);
    // The ListView is found under the transactionlist_listview id within the valuelist layout, and
    // it stays hidden until the item view is shown.
    listView = (ListView)findViewById(R.id.transactionlist_listview);
    listView.setAdapter(adapter);
    listView.setVisibility(View.GONE);

    TextView textView = (TextView) findViewById(R.id.header_pagename);
    textView.setText(R.string.taghyirate_etebar);

    // The balance task starts only when online. Offline, the main spinner is hidden and the cache
    // text shows the no-connection message instead.
    if(isOnline())
    {
    	ValueBalanceTask task = new ValueBalanceTask(this);
    	task.execute(new String[0]);
    }
    else
    {
        progressBar.setVisibility(View.GONE);
        cacheText.setText(R.string.no_internet_connection);
    }
    
    // Wires the calculation button to RefreshValueListClickListener.
    calcButton.setOnClickListener(new RefreshValueListClickListener(this));
  }  
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.menu, menu);
    getLayoutInflater().setFactory(new ValueListFontFactory(this));
    return super.onCreateOptionsMenu(menu);
  }

  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    // Back is intercepted only while showingItems is true. It restores the initial panel layout
    // and returns false without calling super, so the default back handling that would close the
    // activity does not run. In every other case, super decides.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (this.showingItems))
    {
      // back from the item list returns to the main view
      showingItems = false;
      itemsLayout.setVisibility(View.GONE);
      mainLayout.setVisibility(View.VISIBLE);
      loadingLayout.setVisibility(View.VISIBLE);
      this.listView.setVisibility(View.GONE);
    }
    else {
      return super.onKeyUp(keyCode, event);
    }
    return false;
  }

  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Each item opens another screen, and the share item sends a plain-text SEND intent through a
    // chooser. The method always returns true.
    switch (item.getItemId()) {
    case R.id.menu_faq:
      Intent intent6 = new Intent(ac_valuelist.this, ac_faq.class);
      startActivity(intent6);
      break;
    case R.id.menu_ersal:
      try {
          Intent intent5 = new Intent("android.intent.action.SEND");
          intent5.setType("text/plain");
          intent5.putExtra("android.intent.extra.SUBJECT", "Hamrah Charge");
          intent5.putExtra("android.intent.extra.TEXT", "http://www.share-link.example/?d=1");
          startActivity(Intent.createChooser(intent5, "Share App"));
      } catch (Exception e) {
          // sharing is optional; failures are ignored
      }
      break;
    case R.id.menu_ezterari:
      Intent intent4 = new Intent(ac_valuelist.this, ac_emergency.class);
      startActivity(intent4);
      break;
    case R.id.menu_learn:
      Intent intent3 = new Intent(ac_valuelist.this, ac_tutorial.class);
      startActivity(intent3);
      break;
    case R.id.menu_tamasbama:
      Intent intent2 = new Intent(ac_valuelist.this, ac_contact.class);
      startActivity(intent2);
      break;
    case R.id.menu_settings:
      Intent localIntent1 = new Intent(ac_valuelist.this, ac_settings.class);
      startActivity(localIntent1);
      break;
    }
    return true;
  }

}
