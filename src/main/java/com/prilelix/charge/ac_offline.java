/*
 * Runs the offline charge-purchase screen: the user picks or types a mobile number, chooses an
 * operator and an amount through listener classes bound in onCreate, and the request goes out as
 * an AES-encrypted, hex-encoded SMS. Recently used numbers are kept in one "MM"-separated
 * preference string of at most three entries. RecentListAdapter shows them newest first, with
 * names looked up in the contacts provider. A contact-picker result feeds the same path by calling
 * addRecent and filling phoneInput. The listener classes share fields such as step, amount and the
 * panel layouts, and onKeyUp walks step back while sliding panels away.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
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

public class ac_offline extends Activity {
	LinearLayout amountPanel;
	LinearLayout amountContainer;
	LinearLayout shegeftLayout;
	/**
	 * Current wizard position read by onKeyUp: at 2 and at 1 a back press hides one panel and
	 * decrements, at 3 it closes the screen, and at 0 back handling is left to the superclass.
	 */
	int step = 0;
	private Button contactListButton;
	private Button edameButton;
	private Button hamrahButton;
	private Button irancellButton;
	private LinearLayout shegeftBackLayout;
	TextView selectedNameText;
	String phoneNumber;
	Operator operator = Operator.Irancell;
	private Button startButton;
	ImageView cardImage;
	private String highlightColor = "#ffe983";
	CheckBox irancellOption;
	private ListView listView;
	/**
	 * Selected amount as text; onKeyUp resets it to empty whenever the user steps back, so it has
	 * to be chosen again before a request is built from it.
	 */
	String amount = "10000";
	TextView selectInfoText, pageNameText, valueText;
	LinearLayout confirmPanel, phonePanel;
	Button button1000, button2000, button5000, button10000;
	EditText phoneInput;
	ProgressDialog progressDialog;

	private RecentListAdapter adapter;
	private ProgressBar loadingBar;
	Operator selectedOperator;

	
	String describeCharge(Operator operator, String amount) {
		String label = "";
		label += getString(R.string.mobile_);
		label += phoneNumber;
		return label;
	}

	
	/**
	 * Rebuilds the visible list from the stored preference, showing each number in local
	 * 0-prefixed form under its contact name with the first letter upper-cased. adapter must
	 * already exist, because its items are cleared and refilled here.
	 */
	private void loadRecentList() {
		adapter.items.clear();
		String[] list = AppUtils.getPref(ac_offline.this, "recentlist").split(
				"MM");
		if (list.length > 0) {
			List<String> templist = new ArrayList<String>();
			// Walking the array backwards puts the last-saved number at the top, e.g. stored
			// "AMMBMMCMM" lists C, B, A; an empty preference splits to one empty string, which the
			// length check drops.
			for (int i = list.length - 1; i >= 0; i--) // Newest first
			{
				if (list[i].length() > 0)
					templist.add(list[i]);
			}
			for (int i = 0; i < templist.size(); i++) {
				String name = getContactName(templist.get(i));
				if (name.length() > 1) {
					RecentItem item = new RecentItem(String.valueOf(
							name.charAt(0)).toUpperCase()
							+ name.substring(1), toLocalNumber(templist.get(i)));
					adapter.items.add(item);
				} else {
					RecentItem item = new RecentItem(name.toUpperCase(),
							toLocalNumber(templist.get(i)));
					adapter.items.add(item);
				}
			}
		}
		adapter.refreshList();
	}

	/**
	 * Get Contact Name By Number
	 */
	private String getContactName(String phone) {
		ContentResolver cr = getContentResolver();
		// Matches the stored number string exactly, so a number stored in one format will not find
		// a contact saved in another; name stays "" when no row matches.
		Cursor cur = cr.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Phone.NUMBER + "= ?",
				new String[] { phone }, null);
		String name = "";
		int nameIndex = cur
				.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
		// Only the first matching row's display name is used.
		if (cur.moveToFirst()) {
			if (!cur.isAfterLast()) {
				name = cur.getString(nameIndex);
			}
		}
		cur.close();
		return name;
	}

	/**
	 * Show Invalid Phone Number Dialog
	 */
	private void showInvalidPhoneDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.phone_not_valid)
				.setMessage(
						R.string.shomare_mobile_vared_shode_shoma_eshtebah_mibashad_shomare_bayad_be_sorate_09xxxxxxxx_bashad_)
				.setPositiveButton(R.string.ok,
						new EmptyDialogClickListener(this)).create().show();
	}

	/**
	 * Check a Number is Mobile Number or Not
	 */
	private boolean isValidMobile(String phoneNumber) {
		boolean out = false;
		try {
			// Throws StringIndexOutOfBoundsException for input shorter than ten characters, which
			// the catch turns into a false result.
			phoneNumber.substring(phoneNumber.length() - 10,
					phoneNumber.length() - 9);
			// Accepts any string whose last ten characters start with 9: "+989121234567" and
			// "09121234567" pass, "0212345678" fails.
			if (phoneNumber
					.substring(phoneNumber.length() - 10,
							phoneNumber.length() - 9).equals("9"))
				if (phoneNumber.substring(phoneNumber.length() - 10,
						phoneNumber.length()).length() == 10)
					out = true;
		} catch (Exception e) {
		}
		return out;
	}

	/**
	 * Return Local Number (09XXXXX)
	 */
	final String toLocalNumber(String number) {
		// Keeps the last ten characters and prefixes 0, so "+989121234567" becomes "09121234567";
		// input shorter than ten characters makes substring throw.
		return "0" + number.substring(number.length() - 10);
	}

	/**
	 * Validate Phone Number: must not be empty, must be 11 digits and must
	 * start with 091 or 093
	 */
	final boolean validatePhone(String phoneNo) {
		// if phone number is exactly 11 digits
		if (phoneNo.length() == 11) {
			// Only exact 11-character strings with these prefixes pass: "09351234567" returns
			// true, while "09221234567" or "0912" get the invalid-number dialog.
			if (phoneNo.startsWith("093") || phoneNo.startsWith("091")) {
				return true;
			} else
			// if it doesn't start with 091 or 093, it is an unknown or invalid
			// number
			{
				showInvalidPhoneDialog();
				return false;
			}
		} else
		// If not 11 digits
		{
			// Empty input gets a shake and a toast instead of the dialog, so missing input is told
			// apart from malformed input.
			if (phoneNo.length() == 0) { // if not inputed
				Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
				phoneInput.startAnimation(shake);
				Toast.makeText(this,
						R.string.shomare_tamas_ra_vared_namayid,
						Toast.LENGTH_SHORT).show();
				return false;
			} else
			// wrong length, invalid number
			{
				showInvalidPhoneDialog();
				return false;
			}
		}
	}

	

	/**
	 * Add a Mobile Number to Recent Numbers
	 */
	protected void addRecent(String number) {
		// Moves number to the end of the stored list, keeps only the last three in the preference,
		// and rebuilds the adapter newest first. Example: stored A,B,C with B added gives A,C,B,
		// saved as "AMMCMMBMM" and shown as B, C, A.
		adapter.items.clear();
		String[] list = AppUtils.getPref(ac_offline.this, "recentlist").split(
				"MM");

		if (list.length > 0) {
			List<String> templist = new ArrayList<String>();
			for (int i = 0; i < list.length; i++) {
				if (list[i].length() > 0)
					templist.add(list[i]);
			}
			// Removing an earlier copy first means a number is never stored twice and a repeated
			// number moves to the newest position.
			templist.remove(number);
			templist.add(number);
			String savedlist = "";
			for (int i = 0; i < templist.size(); i++) {
				// size - i <= 3 keeps only the last three indices; with five entries, indices 2, 3
				// and 4 are written.
				if (templist.size() - i <= 3) { // Save Last 3 Numbers
					savedlist += templist.get(i) + "MM";
				}
			}
			// The display shows the three saved numbers, newest first.
			for (int i = templist.size() - 1; i >= 0 && templist.size() - i <= 3; i--) {
				String name = getContactName(templist.get(i));
				if (name.length() > 1) {
					RecentItem item = new RecentItem(String.valueOf(
							name.charAt(0)).toUpperCase()
							+ name.substring(1), toLocalNumber(templist.get(i)));
					adapter.items.add(item);
				} else {
					RecentItem item = new RecentItem(name.toUpperCase(),
							toLocalNumber(templist.get(i)));
					adapter.items.add(item);
				}
			}
			AppUtils.setPref(ac_offline.this, "recentlist", savedlist);
		} else {
			RecentItem item = new RecentItem(getContactName(number),
					toLocalNumber(number));
			adapter.items.add(item);
			AppUtils.setPref(ac_offline.this, "recentlist", number + "MM");
		}
		adapter.refreshList();
	}

	

	/** Set once sendSms has registered the send and delivery receivers. */
	private boolean smsReceiversRegistered;

	/**
	 * Encrypts the body with AesEncryptor, hex-encodes it, sends it through the default SmsManager
	 * and shows progressDialog. The first call registers OfflineSmsSentReceiver and OfflineSmsDeliveredReceiver
	 * for broadcast actions named by the sms_sent and sms_delivered strings, so a send tried again
	 * is reported once.
	 */
	public void sendSms(String strPhoneNo, String strSMS) {
		// Encrypting SMS
		AesEncryptor enc = new AesEncryptor();
		try {
			strSMS = AesEncryptor.toHex(enc.encrypt(strSMS));
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		String SENT = getString(R.string.sms_sent);
		String DELIVERED = getString(R.string.sms_delivered);

		// Both intents use request code 0 but carry different actions, so they resolve to distinct
		// PendingIntents.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(
				SENT), 0);

		PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0,
				new Intent(DELIVERED), 0);

		if (!smsReceiversRegistered) {
			smsReceiversRegistered = true;
			// ---when the SMS has been sent---
			registerReceiver(new OfflineSmsSentReceiver(this),
					new IntentFilter(SENT));

			// ---when the SMS has been delivered---
			registerReceiver(new OfflineSmsDeliveredReceiver(this),
					new IntentFilter(DELIVERED));
		}

		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage(strPhoneNo, null, strSMS, sentPI, deliveredPI);
		// progressDialog is built in onCreate, so this must not run before the activity is
		// created.
		progressDialog.show();
	}

	/**
	 * Acts only on request code 121212 with RESULT_OK. It reads every phone row of the picked
	 * contact and keeps those that isValidMobile accepts. If none qualify it shows a toast, if
	 * several do it offers a chooser backed by ChoiceDialogListener, and a single one is recorded
	 * with addRecent and written into phoneInput.
	 */
	@Override
	/**
	 * Get Result of Intents (Contact List or ...)
	 */
	public void onActivityResult(int reqCode, int resultCode, Intent data)
	{
	    super.onActivityResult(reqCode, resultCode, data);

	    if (reqCode == 121212) {
	        if (resultCode == RESULT_OK) {
	            Cursor cursor = null;
	            try{
	                Uri contactData = data.getData();
	                List<String> list= new ArrayList<String>();
	                // The picked contact URI ends with the contact id, which is matched against
	                // Phone.CONTACT_ID to list that contact's numbers.
	                String id=contactData.getLastPathSegment();//get contact id
	                cursor = getContentResolver().query(
	                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
	                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
	                                + "=?", new String[] { id }, null);
	                int phoneIndex = cursor
	                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
	                int nameIndex = cursor
	                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
	                String phone = "";
	                if (cursor.moveToFirst()) {
	                    while (cursor.isAfterLast() == false) {
	                        phone = cursor.getString(phoneIndex);
	                        cursor.getString(nameIndex);
	                        if (isValidMobile(phone))
	                            list.add(phone);
	                        cursor.moveToNext();
	                    }
	                }

	                if (list.size() == 0)
	                    Toast.makeText(this, R.string.havenotnumber, Toast.LENGTH_LONG)
	                            .show();
	                else if (list.size() > 1) {
	                    // The candidate numbers become dialog items in their cursor order.
	                    final CharSequence[] items = list
	                            .toArray(new CharSequence[list.size()]);
	                    new AlertDialog.Builder(this)
	                            .setTitle(R.string.select)
	                            .setItems(items, new ChoiceDialogListener(this,items))
	                            .create().show();
	                } else if (!isValidMobile(list.get(0))) {
	                    Toast.makeText(this, R.string.havenotnumber, Toast.LENGTH_LONG)
	                            .show();
	                } else { // if only one number
	                    addRecent(list.get(0));
	                    phoneInput.setText(toLocalNumber(list.get(0)));
	                }
	            }
	            catch (Exception e)
	            {
	                // A failed lookup gives no number, as for a contact without one.
	                Toast.makeText(this, R.string.havenotnumber, Toast.LENGTH_LONG)
	                        .show();
	            }
	            finally
	            {
	                // The cursor is closed on every path, including when an exception was caught
	                // above.
	                if(cursor!=null)
	                    cursor.close();
	            }

	        }
	    }
	}

	/**
	 * Binds every view before any listener is attached, builds progressDialog before anything can
	 * reach sendSms, and creates the adapter before loadRecentList fills it. It then starts
	 * BalanceRequestTask and restores the last shown value and the saved phone number from
	 * preferences.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline); // Set Layout
		selectedOperator = Operator.Irancell; // Default is Irancell !
		LinearLayout valueLayout = (LinearLayout) findViewById(R.id.header_cart);
		valueLayout.setOnClickListener(new OpenValueListClickListener(this));
		//Cast Objects
		edameButton = (Button) findViewById(R.id.sharejselect_btnEdame);
		listView = (ListView) findViewById(R.id.listview);
		phoneInput = (EditText) findViewById(R.id.sharjselect_inpPhoneNumber);
		startButton = (Button) findViewById(R.id.sharjeselect_btnStart);
		pageNameText = (TextView) findViewById(R.id.header_pagename);
		selectInfoText = (TextView) findViewById(R.id.sharejselect_txtSelectInfo);
		hamrahButton = (Button) findViewById(R.id.sharejselect_btnHamrah);
		irancellButton = (Button) findViewById(R.id.sharejselect_btnIrancell);
		phonePanel = (LinearLayout) findViewById(R.id.sharejselect_cartlayout);
		cardImage = (ImageView) findViewById(R.id.sharjselect_layoutSelectedCart);
		amountContainer = (LinearLayout) findViewById(R.id.sharjselect_cartType);
		confirmPanel = (LinearLayout) findViewById(R.id.sharjselect_layoutSelectedFinal);
		amountPanel = (LinearLayout) findViewById(R.id.sharjselect_layoutCarts);
		button1000 = (Button) findViewById(R.id.sharjeselect_btn1000);
		button2000 = (Button) findViewById(R.id.sharjeselect_btn2000);
		button5000 = (Button) findViewById(R.id.sharjeselect_btn5000);
		button10000 = (Button) findViewById(R.id.sharjeselect_btn10000);
		valueText = (TextView) findViewById(R.id.header_value);
		loadingBar = (ProgressBar) findViewById(R.id.sharjselect_prsLoading);
		irancellOption = (CheckBox) findViewById(R.id.sharjselect_shegeft);
		shegeftLayout = (LinearLayout) findViewById(R.id.sharjselect_shegeftlayout);
		contactListButton = (Button) findViewById(R.id.sharjselect_contactlist);
		selectedNameText = (TextView) findViewById(R.id.sharjselect_selectedname);
		shegeftBackLayout = (LinearLayout) findViewById(R.id.sharjselect_shegeftback);

		selectInfoText.setText(R.string.select_a_cart); // First [Select Value] 
		pageNameText.setText(R.string.kharide_offline); // Set PageName

		// Definitation ProgressDialog
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getString(R.string.sending_));
		progressDialog
				.setMessage(getString(R.string.your_requesting_is_under_proccess_now_please_wait));

		// Load Adapter
		adapter = new RecentListAdapter(this);
		listView.setAdapter(adapter);

		// Load Recent List
		loadRecentList();

		// Set Checked Listener For CheckBox
		shegeftBackLayout.setOnClickListener(new CheckboxToggleListener(this));

		irancellOption.setVisibility(View.GONE); //Gone Unchecked CheckBox
		shegeftLayout.setVisibility(View.VISIBLE); // Visible Gift Panel

		loadingBar.setVisibility(View.GONE);

		// Started once every time the activity is created.
		BalanceRequestTask balanceTask = new BalanceRequestTask(this);
		balanceTask.execute(new String[0]);

		valueText.setText(AppUtils.getPref(ac_offline.this, "lastvalue")
				+ " " + getString(R.string.riyal));

		phoneInput.setText(AppUtils.getPref(ac_offline.this, "phone"));
		edameButton.setOnClickListener(new PhoneNumberConfirmListener(this)); // Confirm Phone Number Listener
		irancellButton.setOnClickListener(new SelectIrancellListener(this)); // Select Irancell button Listener
		hamrahButton.setOnClickListener(new SelectHamrahListener(this)); // Select Hamrah-e too button Listener
		button1000.setOnClickListener(new SelectAmount10000Listener(this)); // Select 10.000 button Listener
		button2000.setOnClickListener(new SelectAmount20000Listener(this)); // Select 20.000 button Listener
		button5000.setOnClickListener(new SelectAmount50000Listener(this)); // Select 50.000 button Listener
		button10000.setOnClickListener(new SelectAmount100000Listener(this)); // Select 100.000 button Listener
		contactListButton.setOnClickListener(new ContactListClickListener(this)); // Open Contact List
		startButton.setOnClickListener(new SendOfflineRequestListener(this)); // Start Sending Offline Charge.

		// Set To End of Text
		phoneInput.setSelection(phoneInput.getText().length());
	}

	/**
	 * Create Options Menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		getLayoutInflater().setFactory(new FarsiTextViewFactory(this));
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Handles back only on its first delivery (repeat count 0). At steps 2 and 1 it slides the
	 * current panel 250 pixels right over 250 ms, hides it, lets the animation listener show the
	 * previous panel, decrements step and clears amount. Returning false there skips
	 * super.onKeyUp, so the default back handling does not close the screen; at step 0, and after
	 * finish at step 3, the call reaches super.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getRepeatCount() == 0) {
				if (step == 3) { // If Last Step
					finish(); // Close Page
				}

				if (step == 2) { // If 2nd Step
					TranslateAnimation anim = new TranslateAnimation(0, 250, 0, 0); // Set Translate Animation
					anim.setDuration(250); // Set Animation Duration
					anim.setInterpolator(new AccelerateInterpolator(2.0f)); // Set Animation Interpolator
					confirmPanel.startAnimation(anim); // Run Animation
					confirmPanel.setVisibility(View.GONE);
					anim.setAnimationListener(new ShowAmountPanelAnimationListener(this));

					step--;
					amount = "";
					return false;
				}

				if (step == 1) {// If 1st Step
					TranslateAnimation anim = new TranslateAnimation(0, 250, 0, 0); // Set Translate Animation
					anim.setDuration(250); // Set Animation Duration
					anim.setInterpolator(new AccelerateInterpolator(2.0f)); // Set Animation Interpolator
					amountPanel.startAnimation(anim); // Run Animation
					amountPanel.setVisibility(View.GONE);
					anim.setAnimationListener(new ShowPhonePanelAnimationListener(this));
					step--;
					amount = "";
					return false;
				}

			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Returns true for every item, known or not; any exception from launching the share chooser is
	 * ignored.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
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
		case R.id.menu_faq:
			startActivity(new Intent(this, ac_faq.class));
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
		return true;
	}
}
