/*
 * List adapter for the recent entries on the charge-selection screen. Each row shows an entry's
 * two strings on an alternating gray background. A click listener and a touch listener both copy
 * the entry's second string into the activity's phone input. Callers change the public items list
 * directly and then call refresh so the list redraws.
 */
package com.prilelix.charge;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RecentAdapter extends BaseAdapter {
	public List<RecentEntry> items = new ArrayList<RecentEntry>();
	final ac_sharjeselect activity;

	public RecentAdapter(ac_sharjeselect a) {
		activity = a;
	}

	public void refresh() {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// All rows share id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// A new row is inflated on every call, so the passed-in convertView is never reused.
		convertView = inflater.inflate(R.layout.recentlistviewitem, null);
		final RecentEntry item = items.get(position);
		TextView t1 = (TextView) convertView.findViewById(R.id.lvi_firstrow);
		t1.setText(item.firstRow);
		final LinearLayout row = (LinearLayout) convertView.findViewById(R.id.lvi_back);
		// Even positions get gray 220 and odd positions gray 230; for example, position 3 gives
		// 230. RecentItemTouchListener restores these same shades.
		if (position % 2 == 0) {
			row.setBackgroundColor(Color.argb(255, 220, 220, 220));
		} else {
			row.setBackgroundColor(Color.argb(255, 230, 230, 230));
		}
		row.setOnClickListener(new RecentItemClickListener(this, item));
		convertView.setOnTouchListener(new RecentItemTouchListener(this, position, row, item));

		t1 = (TextView) convertView.findViewById(R.id.lvi_secrow);
		t1.setText(item.secondRow);
		return convertView;
	}
}
