/*
 * Bound service that registers a receiver for INSERT and DELETE intents with a fixed data URI.
 * Binding returns a UssdNotificationHandler stub. The receiver flips ussdListenerActive.
 * checkLowCharge parses a balance message and opens ac_lowcharge when the amount is below a
 * threshold.
 */
package com.prilelix.charge;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PatternMatcher;
import android.util.Log;

public class CDUSSDService extends Service{

	String logTag = CDUSSDService.class.getSimpleName();
	/**
	 * Written by UssdToggleReceiver: set to true on INSERT and to false on DELETE.
	 */
	boolean ussdListenerActive = false;
	BroadcastReceiver ussdReceiver = new UssdToggleReceiver(this);

	private final com.jalvenix.network.service.ExtendedNetworkServiceStub binder = new UssdNotificationHandler(this);
	String pendingMessage;

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(logTag, "called onbind");
		IntentFilter filter = new IntentFilter();

	    filter.addAction(Intent.ACTION_INSERT);
	    filter.addAction(Intent.ACTION_DELETE);

	    // Scheme, authority and path all come from string resources, so only intents whose data
	    // URI matches all three literally reach the toggle receiver.
	    filter.addDataScheme(this.getBaseContext().getString(R.string.uri_scheme));
	    filter.addDataAuthority(this.getBaseContext().getString(R.string.uri_authority), null);
	    filter.addDataPath(this.getBaseContext().getString(R.string.uri_path), PatternMatcher.PATTERN_LITERAL);

	    // Registration happens on every bind, not in onCreate.
	    this.registerReceiver(ussdReceiver, filter);
		return binder;
	}
	
	public void onCreate() {
		super.onCreate();
		Log.d(logTag, "create");
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Log.d(logTag, "start");
	}

	public int onStartCommand(Intent intent, int flags, int startId) {

		Log.d(logTag, "start command");
		// START_STICKY asks the system to recreate the service after it is killed.
		return Service.START_STICKY;
	}
	
	// check remaining credit
    final void checkLowCharge(String message){
	    // retrieve basecharge amount
	    String balanceText;
		// Lowercasing lets the two label checks below match any letter case.
		message = message.toLowerCase();

	    // check if message is balance message
	    if(message.toString().contains("etebare felie:") ){
	    	// extract remaining credit
	    	int balance;
	    	int balanceEndIndex = message.indexOf(" rial,");
	    	int balanceBeginIndex = message.indexOf("etebare felie:");
	    	// The amount lies between the label and " rial,". For "etebare felie: 5000 rial, ..."
	    	// the start is the label index plus its 14 characters, and trim gives "5000".
	    	balanceText = message.substring(balanceBeginIndex + 14, balanceEndIndex).trim();

	    	if(balanceText != "") {
	    		try {
	    			// Anything that does not parse as an int, such as "5,000", throws and is
	    			// dropped silently by the catch.
	    			balance = Integer.valueOf(balanceText).intValue();

		    		// check if remaining credit is below the threshold
		    		if(balance < AppUtils.lowChargeThreshold){
				    	Intent alertIntent = new Intent(this, ac_lowcharge.class);
				    	// NEW_TASK is required to start an activity from a Service context.
				    	alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    	// The parsed amount string travels to ac_lowcharge as the intent action.
				    	alertIntent.setAction(balanceText);
				    	startActivity(alertIntent);
		    		}
	    		}
	    		catch (Exception e) {
	    			// not a number, or the activity could not be started
	    		}
	    	}
	    }
	    else if(message.toString().startsWith("your balance is") ) {
	    	// extract remaining credit
	    	int balance;
	    	int balanceEndIndex = message.indexOf(" rial,");
	    	int balanceBeginIndex = message.indexOf("your balance is");
	    	// 15 is the length of "your balance is", so "your balance is 800 rial, ..." gives
	    	// "800".
	    	balanceText = message.substring(balanceBeginIndex + 15,
	    			balanceEndIndex).trim();

	    	if(balanceText != "") {
	    		try {
	    			balance = Integer.valueOf(balanceText);

		    		// check if remaining credit is below the threshold
		    		if(balance < AppUtils.lowChargeThreshold){
				    	Intent alertIntent = new Intent(this, ac_lowcharge.class);
				    	alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    	alertIntent.setAction(balanceText);
				    	startActivity(alertIntent);
		    		}
	    		}
	    		catch (Exception e) {
	    			// not a number, or the activity could not be started
	    		}
	    	}
	    }
    }
}
