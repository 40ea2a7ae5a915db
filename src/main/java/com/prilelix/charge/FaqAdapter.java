/*
 * List adapter for the FAQ screen. Callers fill the public items list and call refresh, and each
 * row shows an item's key and value in two text views.
 */
package com.prilelix.charge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends BaseAdapter {
	public List<KeyValue> items = new ArrayList<KeyValue>();

	final ac_faq activity;

	public FaqAdapter(ac_faq a) {
		activity = a;

	}

	public void refresh() {
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused.
		View myView = activity.getLayoutInflater().inflate(R.layout.faqlistviewitem, null);
		KeyValue listData = items.get(position);
		((TextView) myView.findViewById(R.id.lvi_firstrow)).setText(listData.key);
		((TextView) myView.findViewById(R.id.lvi_secrow)).setText(listData.value);
		return myView;
	}

}
