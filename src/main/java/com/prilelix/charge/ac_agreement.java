/*
 * Shows the agreement text under a page header and provides the shared options menu. Each menu
 * item opens another screen, and one builds a plain-text share intent and passes it to a chooser.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

public class ac_agreement extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below can find the header and text
		// views.
		setContentView(R.layout.agreement);

		//set page header
		final TextView header = (TextView) findViewById(R.id.header_pagename);
		header.setText(R.string.tavafoghname);

		final TextView texttv = (TextView) findViewById(R.id.agreement_text);
		texttv.setText(R.string.agreement_text);

	}

	// inflate menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		// The factory is installed on this activity's LayoutInflater after the menu has been
		// inflated.
		getLayoutInflater().setFactory(new TextViewFontFactory(this));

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
			// Any exception while building or launching the share chooser is caught and ignored,
			// so the menu tap has no visible effect.
			try {
				Intent intent=new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hamrah Charge");

				// The shared text is a fixed link that is the same on every screen with this menu.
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
		// Returning true for every item, including IDs not listed, reports the selection as
		// handled.
		return true;
	}

}
