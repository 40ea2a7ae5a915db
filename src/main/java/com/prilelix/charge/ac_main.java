/*
 * Home screen. On creation it starts version-check and notification-fetch tasks, and sends the
 * user to ac_start when the "tokan" preference is empty. It then shows the cached "lastvalue"
 * balance and wires the five action buttons to their listeners. BalanceTask runs in onCreate and
 * again on every onResume. Result code 51 acts as a close signal: this activity sets it when
 * leaving for ac_start and passes it on when a child returns it, so a chain of screens closes
 * together.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ac_main extends Activity {
    private ImageButton increaseButton;
    private ImageButton buyChargeButton;
    private Button emergencyButton;
    private ImageButton offlineButton;
    private ImageButton transactionListButton;
    TextView headerValue;

    /**
     * Builds a notification whose ticker joins three string resources and whose body puts message
     * between the version and release strings. Tapping it fires a PendingIntent that views the
     * update address in whatever app handles it. The fixed id 50 means each new call replaces the
     * earlier update notification rather than adding another.
     */
    final void showUpdateNotification(String message) {
        int UPDATE_ALERT = 50;

        String update_url = "http://www.charge-app.example/update.php";

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(update_url));
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity at the top
        // of its task instead of stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, 0);

        Notification notification = new Notification(R.drawable.logo, getString(R.string.versionjadid) + getString(R.string.app_name) + getString(R.string.montashershod), System.currentTimeMillis());
        notification.setLatestEventInfo(this, getString(R.string.app_name), getString(R.string.version) + message + getString(R.string.montashershod), pendingIntent);

        NotificationManager nm = (NotificationManager) this.getSystemService(
                Context.NOTIFICATION_SERVICE);

        nm.notify(UPDATE_ALERT, notification);

    }

    /**
     * Only result code 51 is handled: this activity reports 51 to its own caller and finishes.
     * Other codes go straight to the default handling, and requestCode is never looked at.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 51:
                setResult(51);
                finish();
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        (new VersionCheckTask(this)).execute();
        (new NotificationFetchTask(this)).execute();

        ((LinearLayout) this.findViewById(R.id.header_cart)).setOnClickListener(new ValueListMainClickListener(this));

        // getPref must return non-null here, since equals is called on its result. An empty token
        // sets result 51 before finishing, and onCreate keeps running after finish().
        if (AppUtils.getPref(this, "tokan").equals("")) {
            setResult(51);
            startActivity(new Intent(this, ac_start.class));
            finish();
        }
        (new BalanceTask(this)).execute();
        headerValue = (TextView) findViewById(R.id.header_value);
        increaseButton = (ImageButton) findViewById(R.id.main_btnIncrease);
        buyChargeButton = (ImageButton) findViewById(R.id.main_btnBuyCharge);
        emergencyButton = (Button) findViewById(R.id.main_btnEmergencyCharge);
        offlineButton = (ImageButton) findViewById(R.id.main_btnOffline);
        transactionListButton = (ImageButton) findViewById(R.id.main_btnTransactionList);
        // The cached balance is shown until something else updates the header; a missing
        // preference prints as "null".
        headerValue.setText(String.valueOf(AppUtils.getPref(this, "lastvalue")) + " " + getString(R.string.riyal));
        increaseButton.setOnClickListener(new IncCacheClickListener(this));
        offlineButton.setOnClickListener(new OfflineMainClickListener(this));
        buyChargeButton.setOnClickListener(new SharjeMainClickListener(this));
        transactionListButton.setOnClickListener(new ChartSelectClickListener(this));
        emergencyButton.setOnClickListener(new EmergencyMainClickListener(this));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new MainMenuFontInflaterFactory(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item opens one screen and unknown items are ignored; all of them return true.
        switch (item.getItemId()) {
            case R.id.menu_ezterari:
                startActivity(new Intent(this, ac_emergency.class));
                break;
            case R.id.menu_ersal:
                // Errors from the share chooser are swallowed.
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

    @Override
    protected void onResume() {
        // Refreshes the balance each time the screen comes back to the foreground, for example
        // when a child screen closes without code 51.
        super.onResume();
        (new BalanceTask(this)).execute();
    }
}
