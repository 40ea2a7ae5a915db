/*
 * An emergency-charge screen. onCreate sets the layout and header, starts EmergencyValueTask,
 * shows the cached balance from "lastvalue" with the rial suffix and attaches CallChargeListener
 * to the request button. The options menu uses the same item-to-activity mapping as the app's
 * other screens, including an entry that opens this screen again.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ac_emergency extends Activity {
	/**
	 * Package-private, and assigned in onCreate before EmergencyValueTask is started, so it is
	 * already set when that task is created.
	 */
	TextView valueText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency);
        
		final LinearLayout header = (LinearLayout) findViewById(R.id.header_cart);
		header.setOnClickListener(new OpenValueListFromEmergencyListener(this));
		valueText =(TextView) findViewById(R.id.header_value);
		// The task starts with an empty argument array, and the cached balance text is written
		// right after.
		EmergencyValueTask vtask = new EmergencyValueTask(this);
		vtask.execute(new String[0]);       
		valueText.setText(AppUtils.getPref(this, "lastvalue")+" "+getString(R.string.riyal));
        
		TextView pageName=(TextView) findViewById(R.id.header_pagename);
		pageName.setText(R.string.sharjeezterari);
        
		Button requestButton;
		requestButton = (Button) findViewById(R.id.emergency_btnRequest);
		// The request button's listener receives this activity as its constructor argument.
		requestButton.setOnClickListener(new CallChargeListener(this));
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new EmergencyViewFactory(this));
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    Intent intent;
	    // Share failures are swallowed, every id returns true, and menu_ezterari starts a new
	    // instance of this same activity on top of the current one.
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
