/*
 * Shows the user's purchase transactions as a list, taken from a cached JSON string in preferences
 * or from a background fetch when nothing is cached. onCreate binds the views and the adapter,
 * then calls either showTransactions or fetchTransactions. fetchTransactions switches the screen
 * to its loading state and starts a FetchTransactionsRunnable thread, but only when isOnline finds
 * a connection. showTransactions parses the JSON array, rebuilds the adapter's items and reveals
 * the list holder. handleResult turns error replies into dialogs on the UI thread, and the options
 * menu opens the app's other screens.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ac_transactionlist extends Activity
{
  /**
   * Backs the transaction ListView; showTransactions clears and refills its items list each time
   * it runs.
   */
  TransactionListAdapter adapter;
  ProgressBar progressBar;
  private Button reloadButton;
  TextView loadingMessage;
  private LinearLayout listHolder;
  private LinearLayout loadingList;
  LinearLayout reloadLayout;

  /**
   * Returns true only when the reply is not an Error. Error code 4 shows a message dialog and
   * codes 5 or 6 show a retry dialog, both through runOnUiThread, so the caller may be on a
   * background thread. Any other error code shows nothing but still returns false.
   */
  boolean handleResult(SmsCommand commandReplyToken) {
    boolean processed;
    if (commandReplyToken.type == CommandType.Error) {
      if (commandReplyToken.code == 4) {
        runOnUiThread(new TransactionsMessageDialogRunnable(this, this, commandReplyToken));
      }
      else if ((commandReplyToken.code == 5) || (commandReplyToken.code == 6))
      {
        runOnUiThread(new ShowReloginDialogRunnable(this, this, commandReplyToken));
      }processed = false;
    }
    else {
      processed = true;
    }

    return processed;
  }

  public void fetchTransactions()
  {
    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the list and reload panels are hidden
    // and the loading panel is shown before any network work starts.
    this.listHolder.setVisibility(View.GONE);
    loadingList.setVisibility(View.VISIBLE);
    this.reloadLayout.setVisibility(View.GONE);
    // The fetch runs on a new Thread so the UI thread is not blocked. When offline, a dialog is
    // shown, the loading text becomes the no-connection message and the spinner is hidden.
    if (isOnline())
      new Thread(new FetchTransactionsRunnable(this)).start();
    else {
      AppUtils.showNoConnectionDialog(this);
      this.loadingMessage.setText(R.string.no_internet_connection);
      this.progressBar.setVisibility(View.GONE);
    }
  }

  public void showTransactions(String paramString)
  {
    // Replies of four characters or fewer count as "no purchases". For example, "[]" (2
    // characters) and "[{}]" (4 characters) both take the else branch and show the empty-history
    // message.
    if (paramString.length() > 4) {
      JSONArray array = parseTransactions(paramString);
      // Text that is not a JSON array counts as no answer and keeps the loading panel.
      if (array == null) {
        this.loadingMessage.setText(R.string.javabi_az_server_daryaft_nashod);
        this.progressBar.setVisibility(View.GONE);
        return;
      }
      loadingList.setVisibility(View.GONE);
      // The old rows are cleared first so that calling this again replaces the list rather than
      // adding to it.
      this.adapter.items.clear();
      for (int i = 0; i < array.length(); ++i) {
        try {
          JSONObject transaction = array.getJSONObject(i);
          // Every field is read with getString, so one missing key throws JSONException. The catch
          // skips only that entry, and the loop goes on with the next object.
          TransactionItem item = new TransactionItem(this, transaction.getString("T_ID"), transaction.getString("Done"), transaction.getString("PaymentID"), transaction.getString("StartDate"), transaction.getString("EndDate"), transaction.getString("Value"), transaction.getString("Phone"), transaction.getString("PaymentStatus"), transaction.getString("CartType"), transaction.getString("CartNumber"), transaction.getString("CartValue"), transaction.getString("Title2"));
          this.adapter.items.add(item);
        }
        catch (JSONException localJSONException)
        {
          localJSONException.printStackTrace();
        }
        // These two calls sit inside the loop, so the list is refreshed and shown after each
        // entry, including one that failed to parse.
        this.adapter.refresh();
        listHolder.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      this.loadingMessage.setText(R.string.shoma_ta_konon_hich_kharidi_nadashtid);
      this.progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Returns null when the text is not a valid JSON array; the exception is only printed.
   */
  public JSONArray parseTransactions(String paramString) {
    JSONArray array = null;
    try {
      array = new JSONArray(paramString);
    }
    catch (JSONException localJSONException) {
      localJSONException.printStackTrace();
    }

    return array;
  }
  /**
   * Checks Wi-Fi (type 1), then mobile (type 0), then the active network, and returns true as soon
   * as any of them is connected.
   */
  public boolean isOnline() {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)getSystemService("connectivity");
    NetworkInfo localNetworkInfo = localConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

    if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()))
      return true;
    localNetworkInfo = localConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()))
      return true;
    localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
    return ((localNetworkInfo != null) && (localNetworkInfo.isConnected()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.transaction);
    LinearLayout localLinearLayout = (LinearLayout) findViewById(R.id.header_cart);

    localLinearLayout.setOnClickListener(new OpenValueListFromTransactionsListener(this));

    this.adapter = new TransactionListAdapter(this);

    ((ListView) findViewById(R.id.transactionlist_listview)).setAdapter(this.adapter);

    TextView pageName = (TextView) findViewById(R.id.header_pagename);
    this.progressBar = (ProgressBar) findViewById(R.id.transaction_listprogressbar);
    this.loadingMessage = ((TextView) findViewById(R.id.transaction_loadingmessage));
    this.loadingList = ((LinearLayout) findViewById(R.id.transaction_loadinglist));
    this.listHolder = ((LinearLayout) findViewById(R.id.transaction_listholder));
    this.reloadLayout = ((LinearLayout) findViewById(R.id.transaction_layoutreload));
    this.reloadButton = ((Button) findViewById(R.id.transaction_btnreload));

    listHolder.setVisibility(View.GONE);
    pageName.setText(R.string.liste_kharid);

    // A non-empty cached "transactions" value is shown at once; otherwise a fetch starts. Any
    // exception from either path is caught and printed, so onCreate still reaches the reload
    // button setup.
    String cached = AppUtils.getPref(ac_transactionlist.this, "transactions");
    try
    {
      if ((cached != null) && (!cached.equals("")))
        showTransactions(cached);
      else {
        fetchTransactions();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }

    this.reloadButton.setOnClickListener(new RefreshTransactionsClickListener(this));
  }

  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.menu, menu);
    // Installs TransactionsTypefaceFactory on this activity's layout inflater, after the menu has
    // been inflated.
    getLayoutInflater().setFactory(new TransactionsTypefaceFactory(this));
    return super.onCreateOptionsMenu(menu);
  }

  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Each item opens another screen, and the share item sends a plain-text SEND intent through a
    // chooser. The method always returns true, so every selection counts as handled, even an id
    // that no case matches.
    switch (item.getItemId()) {
    case R.id.menu_faq:
      Intent intent = new Intent(ac_transactionlist.this, ac_faq.class);
      startActivity(intent);
      break;
    case R.id.menu_ersal:
      try {
          Intent intent2 = new Intent("android.intent.action.SEND");
          intent2.setType("text/plain");
          intent2.putExtra("android.intent.extra.SUBJECT", "Hamrah Charge");
          intent2.putExtra("android.intent.extra.TEXT", "http://www.share-link.example/?d=1");
          startActivity(Intent.createChooser(intent2, "Share App"));
      } catch (Exception e) {
          // sharing is optional; failures are ignored
      }
    break;
    case R.id.menu_ezterari:
      Intent intent6 = new Intent(ac_transactionlist.this, ac_emergency.class);
      startActivity(intent6);
      break;
    case R.id.menu_learn:
      Intent intent5 = new Intent(ac_transactionlist.this, ac_tutorial.class);
      startActivity(intent5);
      break;
    case R.id.menu_tamasbama:
      Intent intent4 = new Intent(ac_transactionlist.this, ac_contact.class);
      startActivity(intent4);
      break;
    case R.id.menu_settings:
      Intent intent3 = new Intent(ac_transactionlist.this, ac_settings.class);
      startActivity(intent3);
      break;
    }
    return true;
  }

}
