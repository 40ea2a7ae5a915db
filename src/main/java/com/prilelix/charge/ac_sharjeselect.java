/*
 * Drives the mobile top-up selection screen: entering or picking a phone number, choosing a card
 * type and an amount, and stepping back through those panels with the back key. onCreate binds the
 * views, loads the recent-number list from preferences, starts SharjeBalanceTask and hands each button
 * to a separate listener class. Those listeners call back into validatePhone, addRecentNumber,
 * toLocalNumber and the shared fields operator, amount and step. Recent
 * numbers live in the preference recentlist as one string, oldest first, each entry followed by
 * MM. handleResult turns server error replies into dialogs on the UI thread.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ac_sharjeselect extends Activity{
	private RecentAdapter adapter;
	
	String phoneNumber;
	/**
	 * Builds the label from the mobile_ resource string followed by phoneNumber; the operator and
	 * amount arguments are not read.
	 */
	final String describeCharge(Operator operator, String amount)
	{
		String label = "";

		label += getString(R.string.mobile_);

			label += phoneNumber;

		return label;
	}
	// returns false and shows a dialog when the server answered with an error
	boolean handleResult(SmsCommand msg)
	{
		// Error codes other than 4, 5 and 6 still return false but show no dialog. The dialogs are
		// posted with runOnUiThread, so this method can be called from a worker thread.
		if (msg.type == CommandType.Error)
		{
			if (msg.code == 4)
				runOnUiThread(new ShowMessageDialogRunnable(this, this, msg));
			else if (msg.code == 5 || msg.code == 6)
				runOnUiThread(new ShowRecoveryDialogRunnable(this, this, msg));
			return false;
		}
		return true;
	}
	/**
	 * Back-key step counter read by onKeyUp: 1 means amountPanel is showing, 2 means
	 * cardPanel is showing, and 3 makes back finish the activity; each back press from 2
	 * or 1 lowers it by one.
	 */
	int step = 0;
	private Button contactListButton;
	/**
	 * Matches the phone NUMBER column exactly against the given string, so a number stored in
	 * another format is not found; when no row matches, the result is the empty string.
	 */
	private String getContactName(String number) {
	    ContentResolver cr = getContentResolver();
	    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
	            ContactsContract.CommonDataKinds.Phone.NUMBER +"= ?",
	            new String[]{number}, null);  

	    int nameFieldColumnIndex = pCur.getColumnIndex(PhoneLookup.DISPLAY_NAME);

	    String contactName = "";
	    if(pCur.moveToFirst() && !pCur.isAfterLast())
	        contactName = pCur.getString(nameFieldColumnIndex);
	    pCur.close();
	    return contactName;
	}

	private void loadRecentList()
	{
		adapter.items.clear();
		
		String savedlist = AppUtils.getPref(this, "recentlist");
		// For a stored value such as 09121111111MM09352222222MM, split gives two entries, because
		// Java drops the trailing empty piece.
		String[] list = savedlist.split("MM");

		if (list.length > 0) {

			List<String> templist = new ArrayList<String>();

			// order
			for (int i = list.length - 1; i >= 0; i--) {
				if (list[i].length() > 0)
					templist.add(list[i]);
			}

			// refresh
			for (int i = 0; i < templist.size(); i++) {
					String name=getContactName(templist.get(i));
					// Names longer than one character get only their first letter upper-cased; an
					// empty or one-character name is upper-cased whole, so an unknown number shows
					// with an empty name.
					if(name.length()>1){
						name=String.valueOf(name.charAt(0)).toUpperCase() + name.substring(1);
						// toLocalNumber keeps the last ten digits behind a 0, so entries shorter
						// than ten characters would throw here.
						RecentEntry e = new RecentEntry(name, toLocalNumber(templist.get(i)));
						adapter.items.add(e);
					}
					else{
						name=name.toUpperCase();
						RecentEntry e = new RecentEntry(name, toLocalNumber(templist.get(i)));
						adapter.items.add(e);
					}
				
			}		
			
		}
		adapter.refresh();		
	}
	private String selectedColor="#ffe983";
	private void showInvalidPhoneDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.phone_not_valid)
			   .setMessage(R.string.shomare_mobile_vared_shode_shoma_eshtebah_mibashad_shomare_bayad_be_sorate_09xxxxxxxx_bashad_)
		       .setPositiveButton(R.string.ok, new DismissSharjeDialogListener(ac_sharjeselect.this));
		// Create the AlertDialog
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	 // the last ten digits must start with 9
	 private boolean isValidMobile(String number) {
		 // The substring calls throw for strings shorter than ten characters, and the catch turns
		 // that into false. Example: +989121234567 has the last ten digits 9121234567, which start
		 // with 9, so it is valid; 12345 throws and is rejected.
		 boolean validPhone = false;
		 try {
				if (number.substring(number.length()-10,number.length()-9).equals("9") && number.substring(number.length()-10,number.length()).length() == 10)
					validPhone = true;
		} catch (Exception e) {
			validPhone = false;
		}
		return validPhone;
	 }
	 
	 final String toLocalNumber(String number) {
			// Example: +989121234567 becomes 09121234567.
			return "0" + number.substring(number.length() - 10, number.length());
		}
	 
	/**
	 * Returns true only when a network is available and the number has 11 characters starting with
	 * 093 or 091. Each failure gives its own feedback: the no-connection dialog, a shake plus
	 * toast for empty input, or the invalid-phone dialog.
	 */
	final boolean validatePhone(String number) {
			boolean result = false;

			if (!isNetworkAvailable()) {
				AppUtils.showNoConnectionDialog(this);
			} else {
				if (number.length() == 11) {
					if (number.startsWith("093") || number.startsWith("091")) {
						
						result = true;
					} else {
						showInvalidPhoneDialog();
					}
				} else if (number.length() == 0) {
					Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
					phoneInput.startAnimation(shake);
					
					Toast.makeText(this, R.string.shomare_tamas_ra_vared_namayid, Toast.LENGTH_SHORT).show();
				} else {
					showInvalidPhoneDialog();
				}
			}

			return result;
		}
	protected void addRecentNumber(String number) 
	{
		// Rebuilds the whole adapter list, because the saved string is rewritten below and the
		// list is refilled from it.
		adapter.items.clear();
		
		String savedlist = AppUtils.getPref(this, "recentlist");
		String[] list = savedlist.split("MM");

		if (list.length > 0) {

			List<String> templist = new ArrayList<String>();

			// order
			for (int i = 0; i < list.length; i++) {
				if (list[i].length() > 0)
					templist.add(list[i]);
			}

			// remove the repeat number
			templist.remove(number);

			// Removing before appending moves a repeated number to the newest end instead of
			// storing it twice.
			templist.add(number);

			// remove more
			savedlist = "";
			// Keeps only the newest three entries. Example: templist = [A, C, B, D] gives size 4, so i
			// = 0 is skipped (4 − 0 > 3) and CMMBMMDMM is saved.
			for (int i = 0; i < templist.size(); i++) {
				if (templist.size() - i <= 3) {
					savedlist += templist.get(i) + "MM";
				}
			}

			// refresh
			for (int i = templist.size() - 1; i >= 0 && templist.size() - i <= 3; i--) {
				// Walks the three kept numbers from newest to oldest so the list shows the
				// just-added number at the top.
				String name=getContactName(templist.get(i));
				if(name.length()>1){
				name=String.valueOf(name.charAt(0)).toUpperCase() + name.substring(1);
				RecentEntry e = new RecentEntry(name, toLocalNumber(templist.get(i)));
				adapter.items.add(e);
				}else{
					name=name.toUpperCase();
					RecentEntry e = new RecentEntry(name, toLocalNumber(templist.get(i)));
					adapter.items.add(e);
				}
				
			}

			// The preference is written only after the adapter is filled, so the next
			// loadRecentList reads the trimmed list.
			AppUtils.setPref(this, "recentlist", savedlist);
		} else {
			String name=getContactName(number);
			
			RecentEntry e = new RecentEntry(name, toLocalNumber(number));
			adapter.items.add(e);

			AppUtils.setPref(this, "recentlist", number + "MM");
		}
		

		adapter.refresh();

		

	}
	EditText phoneInput;
	LinearLayout cardPanel;
	ImageView cardImage;
	LinearLayout cartTypeLayout;
	LinearLayout numberPanel;
	LinearLayout amountPanel;
	private Button irancellButton;
	Button startButton;
	private Button hamrahButton;
	Button button1000;
	Button button2000;
	Button button5000;
	Button button10000;
	TextView pageNameText;
	/**
	 * Defaults used until the user picks an operator or amount; onKeyUp clears amount to
	 * an empty string when stepping back.
	 */
	Operator operator=Operator.Irancell;
	Operator selectedOperator2;
	TextView valueText;
	ProgressBar loadingBar;
	CheckBox chargeTypeCheck;
	String amount="10000";
	LinearLayout shegeftLayout;
	TextView selectInfoText;
	TextView selectedNameText;
	private Button edameButton;
	private ListView listView;
	private LinearLayout shegeftBackLayout;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only results for request code 121212 are handled; any other code passes through
		// untouched.
		if (requestCode == 121212) {
			if (resultCode == RESULT_OK) {
				Cursor cursor = null;

				try {
					List<String> numbers=new ArrayList<String>();
					Uri uri = data.getData();

					// The contact's id is the last path segment of the returned URI and is used to
					// fetch every phone row of that contact.
					String id = uri.getLastPathSegment();
					cursor = getContentResolver()
							.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
									new String[] { id }, null);		

					int numberIdx = cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int nameIdx=cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
					String number = "";
					String name="";
					// Collects only numbers that pass isValidMobile; number and name keep the
					// values of the last row read.
					if (cursor.moveToFirst()) {
						while (!cursor.isAfterLast()) {
							number = cursor.getString(numberIdx);
							name=cursor.getString(nameIdx);
							if (isValidMobile(number)) {	
								numbers.add(number);
							}

							cursor.moveToNext();
						}
					}
					CharSequence[] choices = new CharSequence[numbers.size()];
					numbers.toArray(choices);
					if (numbers.size() == 0){
						Toast.makeText(this, R.string.havenotnumber, Toast.LENGTH_LONG).show();
					}
					else if(numbers.size() > 1){
						
						// With several valid numbers, the user picks one from a dialog and
						// SelectItemListener receives the same array.
						AlertDialog dialog = 
		  						new AlertDialog.Builder(this)
		  		  						.setTitle(R.string.select)
		  		  						.setItems(choices, new SelectItemListener(
		  		  								ac_sharjeselect.this, choices))
		  		  						.create();
						
		  					dialog.show();
					}

					
					
					else {
						// With exactly one valid number, it is re-checked, stored as the newest
						// recent entry and shown in local 0-prefixed form.
						if (isValidMobile(numbers.get(0))) {							
							addRecentNumber(numbers.get(0));
							phoneInput.setText(toLocalNumber(numbers.get(0)));
							

						} else {
							Toast.makeText(this, R.string.havenotnumber, Toast.LENGTH_LONG).show();
						}
					}
					
					
				} catch (Exception e) {
					// A failed lookup gives no number, as for a contact without one.
					Toast.makeText(this, R.string.havenotnumber, Toast.LENGTH_LONG).show();
				} finally {
					// The cursor is always closed here.
					if (cursor != null)
						cursor.close();
				}
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharjeselect);
		
		selectedOperator2=Operator.Irancell;

          LinearLayout header=(LinearLayout) findViewById(R.id.header_cart);
          // Tapping the header area hands control to OpenValueListFromSharjeListener.
          header.setOnClickListener(new OpenValueListFromSharjeListener(this));

		
		// init
		edameButton=(Button) findViewById(R.id.sharejselect_btnEdame);
		listView=(ListView) findViewById(R.id.listview);
		phoneInput = (EditText) findViewById(R.id.sharjselect_inpPhoneNumber);
		startButton = (Button) findViewById(R.id.sharjeselect_btnStart);
		
		pageNameText=(TextView) findViewById(R.id.header_pagename);
		pageNameText.setText(R.string.kharideonline);
		selectInfoText=(TextView) findViewById(R.id.sharejselect_txtSelectInfo);
		cartTypeLayout=(LinearLayout) findViewById(R.id.sharjselect_cartType);
		numberPanel=(LinearLayout) findViewById(R.id.sharejselect_cartlayout);
		cardPanel=(LinearLayout) findViewById(R.id.sharjselect_layoutSelectedFinal);
		amountPanel=(LinearLayout) findViewById(R.id.sharjselect_layoutCarts);
		irancellButton=  (Button) findViewById(R.id.sharejselect_btnIrancell);
		cardImage=(ImageView) findViewById(R.id.sharjselect_layoutSelectedCart);
		hamrahButton=(Button) findViewById(R.id.sharejselect_btnHamrah);
		button1000=(Button) findViewById(R.id.sharjeselect_btn1000);
		button2000=(Button) findViewById(R.id.sharjeselect_btn2000);
		button5000=(Button) findViewById(R.id.sharjeselect_btn5000);
		button10000=(Button) findViewById(R.id.sharjeselect_btn10000);
		selectInfoText.setText(R.string.select_a_cart);
		valueText=(TextView) findViewById(R.id.header_value);
		loadingBar=(ProgressBar) findViewById(R.id.sharjselect_prsLoading);
		chargeTypeCheck=(CheckBox) findViewById(R.id.sharjselect_shegeft);
		shegeftLayout=(LinearLayout) findViewById(R.id.sharjselect_shegeftlayout);
		contactListButton=(Button) findViewById(R.id.sharjselect_contactlist);
		selectedNameText=(TextView) findViewById(R.id.sharjselect_selectedname);
		shegeftBackLayout=(LinearLayout) findViewById(R.id.sharjselect_shegeftback);
		// The adapter must be set before loadRecentList, which clears and fills adapter.items.
		adapter = new RecentAdapter(this);
		listView.setAdapter(adapter);
		loadRecentList();
		shegeftBackLayout.setOnClickListener(new ToggleCheckboxClickListener(this));
		
		chargeTypeCheck.setVisibility(View.GONE);
		chargeTypeCheck.setOnCheckedChangeListener(new CheckedChangeNoOpListener(this));
		shegeftLayout.setVisibility(View.VISIBLE);
		
		loadingBar.setVisibility(View.GONE);
		
		// A balance request is started on every creation; the header then shows the last saved
		// value from the lastvalue preference until that task updates it.
		new SharjeBalanceTask(ac_sharjeselect.this).execute();
		
		
		valueText.setText(AppUtils.getPref(this, "lastvalue")+" "+getString(
						R.string.riyal));
		
		// Pre-fills the number saved under the phone preference and moves the caret after it.
		phoneInput.setText(AppUtils.getPref(this, "phone"));
		
		edameButton.setOnClickListener(new SubmitPhoneClickListener(this));
		irancellButton.setOnClickListener(new SelectIrancellClickListener(this));		
		hamrahButton.setOnClickListener(new SelectHamrahAvalClickListener(this));
		button1000.setOnClickListener(new Option10000ClickListener(this));
		button2000.setOnClickListener(new Option20000ClickListener(this));
		button5000.setOnClickListener(new Option50000ClickListener(this));
		button10000.setOnClickListener(new Option100000ClickListener(this));
		contactListButton.setOnClickListener(new SharjeContactListClickListener(this));
		startButton.setOnClickListener(new StartPaymentClickListener(this));	
		phoneInput.setSelection(phoneInput.getText().length());		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		getLayoutInflater().setFactory(new SharjeTextViewFactory(this));
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every branch returns true, including unknown item ids; a failure to open the share
		// chooser is ignored.
		switch (item.getItemId()) {
		case R.id.menu_faq:
			startActivity(new Intent(ac_sharjeselect.this, ac_faq.class));
			break;
		case R.id.menu_settings:
			startActivity(new Intent(ac_sharjeselect.this, ac_settings.class));
			break;
		case R.id.menu_tamasbama:
			startActivity(new Intent(ac_sharjeselect.this, ac_contact.class));
			break;
		case R.id.menu_ersal:
			try {
			    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			    sharingIntent.setType("text/plain");

			    String shareBody = "http://www.charge-app.example/?d=1";
			    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hamrah Charge");
			    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			    startActivity(Intent.createChooser(sharingIntent, "Share App"));
			} catch (Exception e) {

			}
			break;
		case R.id.menu_ezterari:
			startActivity(new Intent(this, ac_emergency.class));
			break;
		case R.id.menu_learn:
			startActivity(new Intent(this, ac_tutorial.class));
			
			break;
		}
		return true;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        // In state 3 the activity finishes, and because neither branch below matches, the
	        // event still goes to the superclass.
	        if(step==3){
	        	finish();
	        }
	        if(step==2){
				// Slides the panel 250 pixels to the right over 250 ms, hiding it at once; the
				// listener handles what appears next. Returning false consumes back without
				// closing the screen.
				Animation slideOut=new TranslateAnimation(0, 250, 0, 0);
	        	slideOut.setDuration(250);
				slideOut.setInterpolator(new AccelerateInterpolator(2.0f));
				cardPanel.startAnimation(slideOut);
				cardPanel.setVisibility(View.GONE);
				
				slideOut.setAnimationListener(new SlideInRowListener(this));
	        	step=1;
	        	amount="";
	        	return false;
	        }
	        else if(step==1){
	        	Animation slideOut=new TranslateAnimation(0, 250, 0, 0);
	        	slideOut.setDuration(250);
				slideOut.setInterpolator(new AccelerateInterpolator(2.0f));
				amountPanel.startAnimation(slideOut);
				amountPanel.setVisibility(View.GONE);
				
	        	slideOut.setAnimationListener(new SlideInNumberListener(this));
	        	step=0;
	        	amount="";
	        	return false;
	        }
	    }
	    // In state 0, back falls through to the default behaviour.
	    return super.onKeyUp(keyCode, event);
	}
	
	public boolean isNetworkAvailable() {
	    // Tries Wi-Fi first, then mobile data, then whatever network is active; true if any of
	    // them reports connected.
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    // test for connection
		if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null   
				&& cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
			return true;
	    } else if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
	    		&& cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected()) {
			return true;
	    } else {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
			    return true;
			}
	    }
	    return false;
	}
}
