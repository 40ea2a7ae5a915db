/*
 * Shows the settings screen from R.xml.prefs, puts the farsi.ttf asset typeface on Buttons under
 * the content view, and offers the same options menu as the other screens. Preference clicks are
 * dispatched by key. prefs_info shows the installed version name, and prefs_nazar opens the market
 * page for this package when a market app is installed. prefs_reset asks for confirmation through
 * ClearSettingsListener and DismissSettingsDialogListener, and prefs_about shows the about text.
 * Every click is then passed on to the superclass.
 */
package com.prilelix.charge;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

@SuppressWarnings("deprecation")
public class ac_settings extends PreferenceActivity {

	/**
	 * Apply Farsi Font On Buttons
	 */
	private void applyFont(Context context, View root) {
		// Walks the tree depth first: groups recurse into each child, and only leaf Buttons get
		// the typeface, which is loaded from assets again for every button. A failure is printed
		// and caught in the call where it occurred, so sibling views are still visited.
		try {
			if (root instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) root;
				for (int i = 0; i < vg.getChildCount(); i++)
					applyFont(context, vg.getChildAt(i));
			} else if (root instanceof Button) {
				Button button = (Button) root;
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"farsi.ttf");
				button.setTypeface(tf);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
			addPreferencesFromResource(R.xml.prefs); // Set Preference Layout
	 
		// Only Buttons already in the view tree at this point receive the font.
		applyFont(this, this.findViewById(android.R.id.content));
	}

	/**
	 * Create Options Menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_faq:
			startActivity(new Intent(this, ac_faq.class));
			break;
		case R.id.menu_ersal: // Select Menu Send
			try {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hamrah Charge");
				sendIntent.putExtra(Intent.EXTRA_TEXT,
						"http://www.charge-app.example/?d=1");
				startActivity(Intent.createChooser(sendIntent, "Share App"));
			} catch (Exception egf) {
			}
			break;
		case R.id.menu_ezterari:
			startActivity(new Intent(this, ac_emergency.class));
			break;
		
		case R.id.menu_learn:
			startActivity(new Intent(this, ac_tutorial.class));
			break;
		case R.id.menu_tamasbama:
			startActivity(new Intent(this, ac_contact.class));
			break;
		case R.id.menu_settings:
			startActivity(new Intent(this, ac_settings.class));
			break;
		}
		// Returns true for every item, so the event is reported as handled even for unknown ids.
		return true;
	}

	/**
	 * Preference Layout Tree Click - Check Key base on Preference Key string
	 */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Show Version Name
		if (preference.getKey().equals("prefs_info")) {
			String version;
			try {
				// Reads versionName of this package; on NameNotFoundException only a stack trace
				// is printed and no dialog appears.
				version = getPackageManager().getPackageInfo(getPackageName(),
						0).versionName;
				new AlertDialog.Builder(this)
						.setTitle("\u0648\u0631\u0698\u0646")
						.setMessage("\u0648\u0631\u0698\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0645\u0627  " + version + " \u0645\u06cc\u0628\u0627\u0634\u062f")
						.create().show();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Goto Rate Page On Market
		if (preference.getKey().equals("prefs_nazar")) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Ask Before Reset
		if (preference.getKey().equals("prefs_reset")) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.tanzime_moadade_ramze_oboor)
					.setMessage(R.string.pass_reset_message)
					.setPositiveButton(R.string.bale,
							new ClearSettingsListener(this))
					.setNegativeButton(R.string.kheyr,
							new DismissSettingsDialogListener(this)).create()
					.show();
		}
		// Show About Us Message
		if (preference.getKey().equals("prefs_about")) {
			new AlertDialog.Builder(this).setTitle(R.string.darbare_ma)
					.setMessage(R.string.about_us).create().show();
		}

		// Clicks on the keys above still reach the superclass, so its default preference handling
		// runs too.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
}
