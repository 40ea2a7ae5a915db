/*
 * Runs the first-launch login and registration screen and closes itself as soon as a phone number
 * is stored in preferences. The sign-in and register buttons switch panels through listener
 * classes that update stepState and the page title. The submit and verify listeners call
 * validateLogin, then requestLogin or requestRegister. These build a "!!"-separated req parameter
 * and send it on a new thread through StartLoginRunnable or SendRunnable. sendSmsCode encrypts and
 * hex-encodes a code before texting it, and onKeyUp uses stepState and waitingForCode to decide
 * what back does.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ac_start extends Activity{
	EditText phoneInput;
	EditText passwordInput;
	Button sendButton;
	Button loginButton;
	
	/**
	 * 0 shows the first panel, 1 the next panel; onKeyUp uses it to decide whether back leaves the
	 * activity.
	 */
	int stepState = 0;
	LinearLayout choicePanel;
	LinearLayout nextLayout;
	LinearLayout progressLayout;
	LinearLayout itemsLayout;
	TextView statusText;
	ProgressBar progressBar;
	 
	/**
	 * True while a code is awaited; back in step 1 then cancels the wait instead of leaving the
	 * panel.
	 */
	boolean waitingForCode;
	/** Set by SendResultReceiver when the code text could not be sent. */
	boolean sendFailed;
	private Button signinButton;
	private Button registerButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		// A non-empty phone preference means the user is already signed in, so this screen closes
		// straight away.
		if (!AppUtils.getPref(this, "phone").equals("")) {
			
			finish();
		}
		final TextView pageNameText=(TextView) findViewById(R.id.header_pagename);
		// init		
		
		choicePanel = (LinearLayout) findViewById(R.id.start_first);
		nextLayout = (LinearLayout) findViewById(R.id.start_next);
		progressLayout = (LinearLayout) findViewById(R.id.start_layoutProgress);
		itemsLayout = (LinearLayout) findViewById(R.id.start_layoutItems);
		
		// Starts on the first panel with the item controls visible and no progress shown.
		choicePanel.setVisibility(View.VISIBLE);
		nextLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		itemsLayout.setVisibility(View.VISIBLE);
		
		statusText = (TextView) findViewById(R.id.start_textProgressMessage);
		progressBar = (ProgressBar) findViewById(R.id.start_progressProgressBar);
		
		phoneInput = (EditText) findViewById(R.id.start_inpPhone);
		passwordInput = (EditText) findViewById(R.id.start_inppassword);
		
		sendButton = (Button) findViewById(R.id.start_btnSend);
		
		loginButton=(Button) findViewById(R.id.start_btnLogin);
		signinButton=(Button) findViewById(R.id.btn_StartSignin);
		registerButton=(Button) findViewById(R.id.btn_StartRegister);
		// Both toggle listeners receive the header title so they can rename the page when
		// switching panels.
		signinButton.setOnClickListener(new LoginToggleClickListener(this, pageNameText));
		registerButton.setOnClickListener(new RegisterToggleClickListener(this, pageNameText));
		loginButton.setOnClickListener(new VerifyClickListener(this));
		
		sendButton.setOnClickListener(new SubmitClickListener(this));
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		getLayoutInflater().setFactory(new FarsiViewFactory(this));
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_faq:
			startActivity(new Intent(ac_start.this, ac_faq.class));
			break;
		case R.id.menu_settings:
			startActivity(new Intent(ac_start.this, ac_settings.class));
			break;
		case R.id.menu_tamasbama:
			startActivity(new Intent(ac_start.this, ac_contact.class));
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
	        // In step 1, back either cancels a pending code wait and restores the form with an
	        // empty password, or fades nextLayout out over 100 ms and returns to step 0; both
	        // cases consume the key.
	        if (stepState == 1) {
	        	if (waitingForCode) {
	        		// cancel
	        		waitingForCode = false;
	        		
	        		progressLayout.setVisibility(View.GONE);
	        		itemsLayout.setVisibility(View.VISIBLE);
	        		passwordInput.setText("");
	        	} else {
					stepState=0;
					
					Animation fadeOut=new AlphaAnimation(1, 0);
					fadeOut.setDuration(100);
					fadeOut.setInterpolator(new AccelerateInterpolator(2.0f));
					nextLayout.startAnimation(fadeOut);
					fadeOut.setAnimationListener(new BackToChoiceFadeListener(this));
					
					
	        	}
	            return false;
	        } 
	        else{
	        	return super.onKeyUp(keyCode, event);
	        }
	    }else{
	    	return super.onKeyUp(keyCode, event);
	    } 
	}
	protected void requestRegister() {
		// Example: phone 09121234567 and password abcd give req = 12!!09121234567!!abcd.
		final String phone = phoneInput.getText().toString();

			final String password = passwordInput.getText().toString();

			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			
			// Body
			String message = "";
				message += 12 + "!!";		
						
				message += phone + "!!";
			
			message += password;
			
			
			pairs.add(new BasicNameValuePair("req", message));

			// Request
			Thread newthread = new Thread(new SendRunnable(this, pairs, phone, password));
			// The request runs on its own thread; SendRunnable receives the phone and password
			// along with the pairs.
			newthread.start();
	}
	/**
	 * Checks in order network, phone length, phone prefix 093 or 091, then password; only the
	 * first failure is reported, and true means all passed.
	 */
	final boolean validateLogin() {
		boolean result = false;

		if (!isNetworkAvailable()) {
			AppUtils.showNoConnectionDialog(this);
		} else {
			String phone = phoneInput.getText().toString();
			String password = passwordInput.getText().toString();

			if (phone.length() == 11) {
				if (phone.startsWith("093") || phone.startsWith("091")) {
					if (isValidPassword(password)) {
						result = true;
					} else {
						// An empty password shakes the field and shows a toast; a non-empty
						// invalid one opens the password dialog.
						if (password.length() == 0) {
							Animation shake = AnimationUtils
									.loadAnimation(this, R.anim.shake);
							passwordInput.startAnimation(shake);
							
							Toast.makeText(this, R.string.ramze_oboor_ra_vared_namayid, Toast.LENGTH_SHORT).show();
						} else {
							showInvalidPasswordDialog();
						}
					}
				} else {
					showInvalidPhoneDialog();
				}
			} else if (phone.length() == 0) {
				Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
				phoneInput.startAnimation(shake);
				
				Toast.makeText(this, R.string.shomare_tamas_ra_vared_namayid, Toast.LENGTH_SHORT).show();
			} else {
				showInvalidPhoneDialog();
			}
		}

		return result;
	}

	private void showInvalidPhoneDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.phone_not_valid)
			   .setMessage(R.string.shomare_mobile_vared_shode_shoma_eshtebah_mibashad_shomare_bayad_be_sorate_09xxxxxxxx_bashad_)
		       .setPositiveButton(R.string.ok, new InvalidPhoneOkListener(ac_start.this));
		// Create the AlertDialog
		builder.create().show();
	}
	protected void showInvalidPasswordDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.password_not_valid)
			   .setMessage(R.string.ramze_vared_shode_shoma_eshtebah_ast_ramze_vared_shode_bayad_be_sorate_xxxx_bashad_)
		       .setPositiveButton(R.string.ok, new InvalidPasswordOkListener(this));
		// Create the AlertDialog
		builder.create().show();
	}
	
	public void sendSmsCode(String number, String code) {
		// If encryption or hex encoding throws, the code is sent as given.
		AesEncryptor encryption = new AesEncryptor();

		try {
			code = AesEncryptor.toHex(encryption.encrypt(code));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String SENT = getString(R.string.sms_sent);
		String DELIVERED = getString(R.string.sms_delivered);
		// Both PendingIntents use request code 0 and broadcast actions taken from string
		// resources.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT), 0);
	    PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(DELIVERED), 0);

	    // A receiver is registered only for the sent action, so delivery reports are not observed
	    // here.
	    registerReceiver(new SendResultReceiver(this), new IntentFilter(SENT));
		
		// The whole encoded code goes as one text message.
		SmsManager.getDefault().sendTextMessage(number, null, code, sentPI, deliveredPI);
	}
	
	// 4 to 8 latin letters or digits
	protected boolean isValidPassword(String text) {
		boolean result = false;
		
		// Example: abc1 and ABCD5678 pass; abc is too short, and ab_c1 fails on the underscore.
		// Only ASCII ranges are accepted, so letters from other scripts fail.
		if (text.length() >= 4 && text.length() <= 8) {
			for (int i = 0; i < text.length(); i++) {
				if ((text.charAt(i) >= 'a' && text.charAt(i) <= 'z') || 
					(text.charAt(i) >= 'A' && text.charAt(i) <= 'Z') ||
					(text.charAt(i) >= '0' && text.charAt(i) <= '9')
				) {
					
				} else {
					return false;
				}
			}
			
			result = true;
		} 

		return result;
	}
	
	public boolean isNetworkAvailable() {
	    // Tries Wi-Fi first, then mobile data, then the active network; true if any of them
	    // reports connected.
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
	public void requestLogin(String phone,String pass){
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();


		// Body
		String message = "";


		message += 10 + "!!";

			
		message += phone + "!!";

		message += pass+ "!!";

		// Example: phone 09121234567 and pass abcd give req = 10!!09121234567!!abcd!!3.
		message += 3;

			


		pairs.add(new BasicNameValuePair("req", message));
		// Request
		Thread newthread = new Thread(new StartLoginRunnable(this, pairs, phone, pass));
		// The login runs on its own thread, and StartLoginRunnable receives the phone and password
		// along with the pairs.
		newthread.start();
	}
	@Override
	protected void onResume() {
		// Rechecked on resume so the screen closes once login or registration has saved the phone
		// preference.
		if (!AppUtils.getPref(this, "phone").equals("")) {
			
			finish();
		}
		super.onResume();
	}
}
