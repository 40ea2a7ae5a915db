/*
 * Shows the user's purchase counts per charge denomination as a chart and as a list of rows giving
 * count and total price, built from a JSON object cached in the "chargechart" preference. onCreate
 * inflates the layout, starts LastValueTask, fills the header from the cached "lastvalue"
 * preference and applies renderer options. onResume then builds the GraphicalView once from the
 * series and renderer fields. It either passes the cached JSON to loadCharges or, with no cache
 * and a live network, starts ChartLoadTask. loadCharges updates the chart and rows and writes the
 * JSON back to the preference, and the series and renderer fields are saved and restored when the
 * activity is recreated.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.json.JSONObject;

public class ac_chart extends Activity{
	GraphicalView chartView; 
	LinearLayout loadingLayout;
	LinearLayout chartLayout;
	private Button updateButton;
	TextView valueText;
	/**
	 * Eight fill colors, one per denomination. Indexes 0 to 3 go to the first operator's 1000,
	 * 2000, 5000 and 10000 keys, and 4 to 7 to the second operator's, so loadCharges needs at
	 * least eight entries here.
	 */
	private static int[] seriesColors = new int[]{
		Color.parseColor("#d71e6c"),
		Color.parseColor("#96ff00"),
		Color.parseColor("#ded166"),
		Color.parseColor("#ba72e3"),
		Color.parseColor("#e1f1fb"),
		Color.parseColor("#d6e9f6"),
		Color.parseColor("#bfe0f7"),
		Color.parseColor("#a1d3f5") 
	};
	
	/**
	 * These two instances are handed to ChartFactory in onResume, and loadCharges and
	 * addSeriesEntry work on the same objects. onRestoreInstanceState may swap both for saved
	 * copies before the chart view is built.
	 */
	org.achartengine.b.a series = new org.achartengine.b.a("");
	org.achartengine.c.b renderer = new org.achartengine.c.b();
	private final Map cache = new HashMap();
	public final String fontPath;

	public ac_chart() {
		fontPath = "farsi.ttf";
	}
    
	/**
	 * Reads eight integer counts from jsondata in a fixed order, and for each key either adds a
	 * chart entry and fills its row, or hides the row. An exception such as unparsable JSON or a
	 * key missing for getInt goes to the catch. Rows handled before it keep their new state, later
	 * rows keep their old state, and the JSON is not written to the preference.
	 */
	final void loadCharges(String jsondata) {
		try {
			JSONObject chargestat = new JSONObject(jsondata);
			
			series.a();
			renderer.c();
			
			// Every block follows this pattern: the price is the count times the face value. For
			// example, a count of 3 under the 1000 key shows "3" with the count suffix and "3000"
			// with the currency suffix. A count of zero or less adds no chart entry and hides the
			// row.
			int ir1000 = chargestat.getInt("irancell_1000");
			if(ir1000>0) {
				addSeriesEntry(getString(R.string.irancell_1000), String.valueOf(ir1000),seriesColors[0]);
				((LinearLayout) findViewById(R.id.lvi_ir1000)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.lvi_ir1000_count)).setText(ir1000+" "+getString(R.string.adad));
				((TextView)findViewById(R.id.lvi_ir1000_price)).setText((ir1000*1000)+" "+getString(R.string.toman));
				
			} else {
				((LinearLayout) findViewById(R.id.lvi_ir1000)).setVisibility(View.GONE);
			}
			
			int ir2000 = chargestat.getInt("irancell_2000");
			if(ir2000>0) {
				addSeriesEntry(getString(R.string.irancell_2000), String.valueOf(ir2000),seriesColors[1]);
				((LinearLayout) findViewById(R.id.lvi_ir2000)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.lvi_ir2000_count)).setText(ir2000+" "+getString(R.string.adad));
				((TextView)findViewById(R.id.lvi_ir2000_price)).setText((ir2000*2000)+" "+getString(R.string.toman));
			} else {
				((LinearLayout) findViewById(R.id.lvi_ir2000)).setVisibility(View.GONE);
			}
			
			int ir5000 = chargestat.getInt("irancell_5000");
			if(ir5000>0) {
				addSeriesEntry(getString(R.string.irancell_5000), String.valueOf(ir5000),seriesColors[2]);
				((LinearLayout) findViewById(R.id.lvi_ir5000)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.lvi_ir5000_count)).setText(ir5000+" "+getString(R.string.adad));
				((TextView)findViewById(R.id.lvi_ir5000_price)).setText((ir5000*5000)+" "+getString(R.string.toman));
			} else {
				((LinearLayout) findViewById(R.id.lvi_ir5000)).setVisibility(View.GONE);
			}
			
			int ir10000 = chargestat.getInt("irancell_10000");
			if(ir10000>0) {
				addSeriesEntry(getString(R.string.irancell_10000), String.valueOf(ir10000),seriesColors[3]);
				((LinearLayout) findViewById(R.id.lvi_ir10000)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.lvi_ir10000_count)).setText(ir10000+" "+getString(R.string.adad));
				((TextView)findViewById(R.id.lvi_ir10000_price)).setText((ir10000*10000)+" "+getString(R.string.toman));
			} else {
				((LinearLayout) findViewById(R.id.lvi_ir10000)).setVisibility(View.GONE);
			}
			
			
			int ha1000 = chargestat.getInt("hamraheaval_1000");
			if(ha1000>0) {
				addSeriesEntry(getString(R.string.hamraheaval_1000), String.valueOf(ha1000),seriesColors[4]);
				((LinearLayout) findViewById(R.id.lvi_ha1000)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.lvi_ha1000_count)).setText(ha1000+" "+getString(R.string.adad));
				((TextView)findViewById(R.id.lvi_ha1000_price)).setText((ha1000*1000)+" "+getString(R.string.toman));
			} else {
				((LinearLayout) findViewById(R.id.lvi_ha1000)).setVisibility(View.GONE);
			}
			
			int ha2000 = chargestat.getInt("hamraheaval_2000");
			if(ha2000>0) {
				addSeriesEntry(getString(R.string.hamraheaval_2000), String.valueOf(ha2000),seriesColors[5]);
				((LinearLayout) findViewById(R.id.lvi_ha2000)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.lvi_ha2000_count)).setText(ha2000+" "+getString(R.string.adad));
				((TextView)findViewById(R.id.lvi_ha2000_price)).setText((ha2000*2000)+" "+getString(R.string.toman));
			} else {
				((LinearLayout) findViewById(R.id.lvi_ha2000)).setVisibility(View.GONE);
			}
			
			int ha5000 = chargestat.getInt("hamraheaval_5000");
			if(ha5000>0) {
				addSeriesEntry(getString(R.string.hamraheaval_5000), String.valueOf(ha5000),seriesColors[6]);
				((LinearLayout) findViewById(R.id.lvi_ha5000)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.lvi_ha5000_count)).setText(ha5000+" "+getString(R.string.adad));
				((TextView)findViewById(R.id.lvi_ha5000_price)).setText((ha5000*5000)+" "+getString(R.string.toman));
			} else {
				((LinearLayout) findViewById(R.id.lvi_ha5000)).setVisibility(View.GONE);
			}
			
			int ha10000 = chargestat.getInt("hamraheaval_10000");
			if(ha10000>0) {
				addSeriesEntry(getString(R.string.hamraheaval_10000), String.valueOf(ha10000),seriesColors[7]);
				((LinearLayout) findViewById(R.id.lvi_ha10000)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.lvi_ha10000_count)).setText(ha10000+" "+getString(R.string.adad));
				((TextView)findViewById(R.id.lvi_ha10000_price)).setText((ha10000*10000)+" "+getString(R.string.toman));
			} else {
				((LinearLayout) findViewById(R.id.lvi_ha10000)).setVisibility(View.GONE);
			}
		    // Reached only after all eight keys were read, so a later onResume finds this exact
		    // JSON and loads it without a fetch.
		    AppUtils.setPref(this, "chargechart", jsondata);
		    
			// The sum picks between chart and empty state. When every count is 0, the loading
			// panel stays visible with its spinner hidden and shows the no-purchases message
			// instead of a chart.
			if(ir1000+ir10000+ir2000+ir5000+ha1000+ha2000+ha5000+ha10000>0) {
				loadingLayout.setVisibility(View.GONE);
				chartLayout.setVisibility(View.VISIBLE);
			} else {
				loadingLayout.setVisibility(View.VISIBLE);
				chartLayout.setVisibility(View.GONE);
			    ((TextView) findViewById(R.id.loadingmessage)).setText(R.string.shoma_ta_konon_hich_kharidi_nadashtid);
			    ((ProgressBar) findViewById(R.id.listprogressbar)).setVisibility(View.GONE);
			}
		}catch(Exception e) {
			// Errors are only logged, and the panel visibility stays as it was before the call.
			e.printStackTrace();
		}
	}
	
    /**
     * Converts pointData to a double, and text that is not a number returns before series or
     * renderer is touched, so each entry reaches either both of them or neither. Otherwise title
     * and value go to series, a new org.achartengine.c.c gets fillcolor and is passed to renderer,
     * and chartView is called last. chartView must therefore already exist, which onResume makes
     * sure of before it calls loadCharges.
     */
    public void addSeriesEntry(String title, String pointData,int fillcolor) {
    	double pointY=0;
        try {
        	pointY=Double.parseDouble(pointData);
        } catch(NumberFormatException e) {
        	return;
        }
        series.a(title, pointY);
        org.achartengine.c.c sliceRenderer = new org.achartengine.c.c();
        sliceRenderer.a(fillcolor);
        renderer.a(sliceRenderer);
        chartView.f();
    }
    
    /**
     * Returns true at the first connected network, checking Wi-Fi, then mobile, then the active
     * network. Each lookup can return null on a device without that network type, so null is
     * checked before isConnected. Returns false only when none of the three is connected.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) 
        getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.chart);
        
		final LinearLayout headerCart = (LinearLayout) findViewById(R.id.header_cart);
		headerCart.setOnClickListener(new ChartValueListClickListener(this));
		
		TextView pageName=(TextView) findViewById(R.id.header_pagename);
		pageName.setText(R.string.nemodare_kharid);
		
		valueText =(TextView) findViewById(R.id.header_value);
		// LastValueTask is started with an empty argument array, and the header is then filled
		// from the cached "lastvalue" preference plus the rial suffix.
		LastValueTask updatetask = new LastValueTask(this);
        updatetask.execute(new String[0]);
        
		String curval=AppUtils.getPref(this, "lastvalue")+" "+getString(R.string.riyal);
		valueText.setText(curval);
		
        // Renderer options are applied here, before onResume builds the chart view from this
        // renderer. If onRestoreInstanceState later replaces the renderer, the restored object is
        // used instead.
        renderer.f(true);
        renderer.e(180.0f);
        renderer.i(false);
        renderer.e(true);
        renderer.a(20.0f);
        renderer.b(20.0f);
        renderer.c(20.0f);
        renderer.f(false);
        renderer.b(Color.BLACK);
    	renderer.c(Color.BLACK); 
    	
        renderer.g(false);
        renderer.a(false);
        renderer.b(false);
        renderer.b(false);
        renderer.c(false);
        renderer.d(true);		
		// The default state shows the chart panel. onResume switches to the loading panel only
		// when it has to fetch data or finds no connection.
		loadingLayout = (LinearLayout) findViewById(R.id.loadinglist); 
		chartLayout = (LinearLayout) findViewById(R.id.chart_fullayout); 
		loadingLayout.setVisibility(View.GONE);
		chartLayout.setVisibility(View.VISIBLE);
		updateButton = (Button) findViewById(R.id.chart_btnUpdate);
		updateButton.setOnClickListener(new ChartRefreshClickListener(this));
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
        getLayoutInflater().setFactory(new ChartViewFactory(this));
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    Intent intent;
	    // Every branch ends by returning true, including ids not matched here, so every menu
	    // selection is reported as handled.
	    switch (item.getItemId()) {
	        case R.id.menu_ersal:
	        	// Failures while building or launching the share chooser go to the empty catch and
	        	// leave the screen unchanged.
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
	
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // The keys match onSaveInstanceState. Android calls this after onCreate and before
        // onResume, so the chart view built in onResume uses the restored objects and not the ones
        // configured in onCreate.
        series = (org.achartengine.b.a) savedState.getSerializable("current_series");
        renderer = (org.achartengine.c.b) savedState.getSerializable("current_renderer");
    }

    /**
     * Call when the activity is resumed.
     */
    protected void onResume() {
    	super.onResume();
        // The chart view is created once per activity instance and added to the chart layout to
        // fill it. Later resumes reuse the same view.
        if (chartView == null) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
            chartView = ChartFactory.a(this, series, renderer);
            renderer.h(true);
            chartView.setOnClickListener(new ChartSelectionClickListener(this));
            layout.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        } else {
        	chartView.f();
        }
        
        // JSON saved by an earlier loadCharges call is shown without contacting the network.
        String chartdata=AppUtils.getPref(this, "chargechart");
        if(!chartdata.equals("")) loadCharges(chartdata);
        else {
        	// With no cached data, a connection decides the path. Online, the spinner and loading
        	// panel are shown and ChartLoadTask starts. Offline, the loading panel shows the
        	// no-connection message and the dialog appears.
        	if(isOnline()) {
                ((TextView) findViewById(R.id.loadingmessage)).setText(R.string.darhale_khandane_etelaaat);
                ((ProgressBar) findViewById(R.id.listprogressbar)).setVisibility(View.VISIBLE);
            	loadingLayout.setVisibility(View.VISIBLE);
            	chartLayout.setVisibility(View.GONE);
            	ChartLoadTask chartInfoLoader = new ChartLoadTask(this);
        		chartInfoLoader.execute("");        		
        	} else {
                ((TextView) findViewById(R.id.loadingmessage)).setText(R.string.no_internet_connection);
        		((ProgressBar) findViewById(R.id.listprogressbar)).setVisibility(View.GONE);        		
            	loadingLayout.setVisibility(View.VISIBLE);
            	chartLayout.setVisibility(View.GONE);
        		AppUtils.showNoConnectionDialog(this);
        	}
        }
    }

    /**
     * Stores the chart series and renderer so they survive recreation.
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must stay the same as the ones read back in onRestoreInstanceState, or the
        // restored fields come back null.
        outState.putSerializable("current_series", series);
        outState.putSerializable("current_renderer", renderer);
    }
}
