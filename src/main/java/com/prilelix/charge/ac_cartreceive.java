/*
 * Displays a received charge code together with its optional card type and value. It posts a
 * notification, vibrates and wires the header and charge button to click listeners. The
 * notification reopens this same activity, and onResume cancels it by the shared notificationId.
 * The options menu opens the same screens as on the other activities.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ac_cartreceive extends Activity {

	/**
	 * Read from the "chargecode" extra in onCreate and shown in cc_ChargeCode.
	 */
	String chargeCode = "";
	private Button chargeButton;
	private Button sendButton;
	/**
	 * The same ID is used to post the notification and to cancel it in onResume.
	 */
	private int notificationId = 60;
	
	final Operator getOperator() {
		// The operator is chosen by phone prefix: a saved number such as "0935..." gives Irancell,
		// and any other gives HamraheAval.
		String phoneNumber = AppUtils.getPref(this, "phone");
		
		if(phoneNumber.startsWith("093") == true)
			return Operator.Irancell;
		else
			return Operator.HamraheAval;
	}
	
	private void showChargeNotification(String type, String value)
	{
		// The notification reuses the intent that started this activity, so tapping it brings back
		// the same charge code and extras.
		Intent demit2 = getIntent();
		
		// CLEAR_TOP plus SINGLE_TOP let the tap reuse an existing copy of this activity instead of
		// stacking a new one.
		demit2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, demit2, 0);

		@SuppressWarnings("deprecation")
		Notification notifDemit = new Notification( 
				R.drawable.logo, 
				getString(R.string.kartesharjejadiddaryaftshod), 
				System.currentTimeMillis());
		
		// The text joins two string resources around the value. A null value appears as "null"
		// because it goes through string concatenation.
		notifDemit.setLatestEventInfo(this, 
				getString(R.string.app_name), 
				getString(R.string.kartesharje_) + " " + value + getString(R.string.riyalidaryaftshod), 
				contentIntent);
		
		// add the notification
		NotificationManager dmnNotifMan = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		dmnNotifMan.notify(notificationId, notifDemit);
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cartreceiver);
		
		// set header click listener
        final LinearLayout header = (LinearLayout) findViewById(R.id.header_cart);
        // The listener receives this activity so it can reach its state.
        header.setOnClickListener(new OpenValueListFromCartReceiveListener(this));

		// get intent contents
        Intent myIntent = getIntent();
        chargeCode = myIntent.getStringExtra("chargecode");
        String cartType = myIntent.getStringExtra("carttype");
        String cartValue = myIntent.getStringExtra("value");
                
		// get header
		final TextView header_pagename = (TextView) findViewById(R.id.header_pagename);
		final TextView codeText = (TextView) findViewById(R.id.cc_ChargeCode);
		codeText.setText(chargeCode);

		// A missing or empty type hides the type label. Otherwise "0" shows Irancell and any other
		// value shows HamraheAval.
		if(cartType == null || cartType.length() <= 0) {
			final TextView typeText = (TextView) findViewById(R.id.cc_type);
			typeText.setVisibility(View.GONE);
		}
		else {
			final TextView typeText = (TextView) findViewById(R.id.cc_type);
			if(cartType.equals("0"))
				typeText.setText(getString(R.string.irancell));
			else
				typeText.setText(getString(R.string.hamraheaval));
		}

		// A missing or empty value hides the value label. Otherwise the value is shown with the
		// riyal suffix appended.
		if(cartValue == null || cartValue.length() <= 0) {
			final TextView cvalue = (TextView) findViewById(R.id.cc_value);
			cvalue.setVisibility(View.GONE);
		}
		else {
			final TextView cvalue = (TextView) findViewById(R.id.cc_value);
			cvalue.setText(cartValue + getString(R.string.riyali));
		}

		// get header for page
		header_pagename.setText(R.string.daryaftecode);
		
		// show notification
		if("0".equals(cartType))
			showChargeNotification(getString(R.string.irancell), cartValue);
		else
			showChargeNotification(getString(R.string.hamraheaval), cartValue);
		
		// use appropriate carrier click listener based on charge code type
		chargeButton = (Button)findViewById(R.id.cc_btnCharge);
		sendButton = (Button)findViewById(R.id.cc_btnSend);

		// The card type is passed into the listener, which uses it to pick the charging flow.
		chargeButton.setOnClickListener(new SelectOperatorClickListener(this, cartType));
		
		// Vibrate three times
		Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// The pattern starts at once, then buzzes 200 ms three times with 100 ms pauses in
		// between.
		long[] pattern = {0, 200, 100, 200, 100, 200};
		// An index of -1 plays the pattern once with no repeat.
		v.vibrate(pattern, -1);
	
	}
	
	// inflate menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		
		// This screen installs CartReceiveFontInflaterFactory rather than the text font factory used on the
		// agreement screen.
		getLayoutInflater().setFactory(new CartReceiveFontInflaterFactory(this));
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_faq:
			Intent faqActivity = new Intent();
			faqActivity.setClass(this, ac_faq.class);
			startActivity(faqActivity);
			break;
		case R.id.menu_tamasbama:
			Intent contactActivity = new Intent();
			contactActivity.setClass(this, ac_contact.class);
			startActivity(contactActivity);
			break;
		case R.id.menu_settings:
			Intent settingsActivity = new Intent();
			settingsActivity.setClass(this, ac_settings.class);
			startActivity(settingsActivity);
			break;
		case R.id.menu_learn:
			Intent tutorialActivity = new Intent();
			tutorialActivity.setClass(this, ac_tutorial.class);
			startActivity(tutorialActivity);
			break;
		case R.id.menu_ersal:
			try {
				Intent intent=new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hamrah Charge");
				
				// This is the same fixed share text as on the agreement screen.
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.charge-app.example/?d=1");
				
				startActivity(Intent.createChooser(intent, "Share App"));
			}
			catch (Exception e) {
			}
			break;
		case R.id.menu_ezterari:
			Intent emergencyActivity = new Intent();
			emergencyActivity.setClass(this, ac_emergency.class);
			startActivity(emergencyActivity);
			break;
		}
		// Every item, whether matched or not, is reported as handled.
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// remove the notification if it's still present
		try {
			NotificationManager dmnNotifMan = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			dmnNotifMan.cancel(notificationId);
		}
		catch (Exception e) {
		}
	}
}
