/*
 * A menu screen that wires three buttons to their own click listeners and shows the cached balance
 * in its header. onCreate sets the layout and attaches ChartSelectValueClickListener to the header
 * area. It then starts ChartSelectValueTask and writes the "lastvalue" preference plus the rial
 * suffix into the header view. The options menu uses the same item-to-activity mapping as the
 * app's other screens.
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

public class ac_chartselect extends Activity {

	/**
	 * Package-private, so other classes in this package can reach the header view. It is assigned
	 * in onCreate before any task or listener is created.
	 */
	TextView valueText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.chartselect);
        final LinearLayout headerCart = (LinearLayout) findViewById(R.id.header_cart);
		headerCart.setOnClickListener(new ChartSelectValueClickListener(this));
		
		TextView headerValue=(TextView) findViewById(R.id.header_value);
		headerValue.setText(R.string.nahve_estefadeh);
        
		valueText =(TextView) findViewById(R.id.header_value);
		// The task starts with an empty argument array before the cached balance is written into
		// valueText.
		ChartSelectValueTask updatetask = new ChartSelectValueTask(this);
        updatetask.execute(new String[0]);
        
		valueText.setText(AppUtils.getPref(this, "lastvalue")+" "+getString(R.string.riyal));
		// Each of the three buttons gets a separate listener built with this activity as its
		// constructor argument.
		Button listekharidButton;
		listekharidButton = (Button) findViewById(R.id.chartselect_btnlistekharid);
		listekharidButton.setOnClickListener(new ChartSelectTransactionClickListener(this));

		Button kharidcartButton;
		kharidcartButton = (Button) findViewById(R.id.chartselect_btnKharidCart);
		kharidcartButton.setOnClickListener(new ChartSelectChartClickListener(this));

		Button kharidmonthButton;
		kharidmonthButton = (Button) findViewById(R.id.chartselect_btnKharideMahiyane);
		kharidmonthButton.setOnClickListener(new ChartSelectMonthlyClickListener(this));
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new ChartSelectViewFactory(this));
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    Intent intent;
	    // A share chooser whose failures are swallowed, one activity per remaining item, and a
	    // true result for every id, including ones not listed.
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
