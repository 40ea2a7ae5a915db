/*
 * A contact screen with a message box and a send button, plus sendSms, which sends an SMS and
 * reports its progress through broadcast receivers. onCreate sets the header, prepares a
 * ProgressDialog with sending text, starts ContactValueTask, shows the cached "lastvalue" balance
 * and attaches ContactSendClickListener to the send button. sendSms registers SmsSentReceiver and
 * SmsDeliveryReceiver for the sent and delivered broadcasts before handing the text to SmsManager.
 * The fields are package-private, so other classes in the package can reach the dialog and the
 * message box.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ac_contact extends Activity {
    /**
     * Created and given its title and message in onCreate, but never shown within this class.
     */
    ProgressDialog progressDialog;
	TextView valueText;
	EditText messageInput;
	private Button sendButton;
	
    /**
     * The broadcast actions are the localized sms_sent and sms_delivered strings. The
     * IntentFilters below match only because they are built from the same strings. Both
     * PendingIntents use request code 0 and no flags.
     */
    public void sendSms(String number, String message) {
        String SENT = getString(R.string.sms_sent);
        String DELIVERED = getString(R.string.sms_delivered);
 
        PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,
            new Intent(SENT), 0);
 
        PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0,
            new Intent(DELIVERED), 0);
 
        //---when the SMS has been sent---
        registerReceiver(new SmsSentReceiver(this), new IntentFilter(SENT));
        //---when the SMS has been delivered---
        registerReceiver(new SmsDeliveryReceiver(this), new IntentFilter(DELIVERED));        
        // Receivers are registered before sendTextMessage so they are in place when the system
        // fires sentPI and deliveredPI. Every call registers a new pair, each given this activity.
        SmsManager sms = SmsManager.getDefault();
        // Passing null as the service center address makes SmsManager use the default one.
        sms.sendTextMessage(number, null, message, sentPI, deliveredPI);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);
        
		TextView pageName=(TextView) findViewById(R.id.header_pagename);
		pageName.setText(R.string.tamasbama);
        
		final LinearLayout valueListButton = (LinearLayout) findViewById(R.id.header_cart);
		valueListButton.setOnClickListener(new ContactValueListClickListener(this));

		// The dialog is only configured here, with its title and message taken from string
		// resources.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getString(R.string.sending_message));
		progressDialog.setMessage(getString(R.string.sending_message_please_wait_));
		
		valueText=(TextView) findViewById(R.id.header_value);
		// ContactValueTask starts with an empty argument array, and the header is then filled from
		// the cached "lastvalue" preference plus the rial suffix.
		ContactValueTask valueupdate = new ContactValueTask(this);
        valueupdate.execute(new String[0]);
        
		valueText.setText(AppUtils.getPref(this, "lastvalue")+" "+getString(R.string.riyal));
		sendButton = (Button) findViewById(R.id.contact_Send);  
		messageInput = (EditText) findViewById(R.id.contact_Message);
		// messageInput is looked up before the listener is attached, so it is already set when the
		// first click can arrive.
		sendButton.setOnClickListener(new ContactSendClickListener(this));
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new ContactViewFactory(this));
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    Intent intent;
	    // Same handling as the other screens: share failures are swallowed, and every id returns
	    // true. menu_tamasbama starts a new instance of this same contact screen.
	    switch (item.getItemId()) {
	        case R.id.menu_ersal:
	        	try {
	    	        Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
	    	        shareintent.setType("text/plain");

	    	        String shareBody = "http://www.charge-app.example/?d=1";
	    	        shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hamrah Charge");
	    	        shareintent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

	    	        startActivity(Intent.createChooser(shareintent, "Share App"));
	        	} catch (Exception e) {
	        	}
				break;
			case R.id.menu_tamasbama:
				intent = new Intent(this, ac_contact.class);
				startActivity(intent);
				break;
	        case R.id.menu_faq:
				intent = new Intent(this, ac_faq.class);
				startActivity(intent);
	            break;
	        case R.id.menu_learn:
				intent = new Intent(this, ac_tutorial.class);
				startActivity(intent);
	            break;
	        case R.id.menu_ezterari:
				intent = new Intent(this, ac_emergency.class);
				startActivity(intent);
	            break;
	        case R.id.menu_settings:
				intent = new Intent(this, ac_settings.class);
				startActivity(intent);
	        	break;
	    }
	    return true;
	}
}
