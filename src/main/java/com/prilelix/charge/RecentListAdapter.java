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

/**
 * Shows RecentItem rows with alternating gray backgrounds; each row sets text on click and reacts
 * to touch.
 */
public class RecentListAdapter extends BaseAdapter {
	final ac_offline activity;

	public RecentListAdapter(final ac_offline activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Must hold only RecentItem objects; getView casts each entry.
	 */
	public List items = new ArrayList();

	public void refreshList() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row gets id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();

		final RecentItem item = (RecentItem) items.get(position);
		final View view;
		// A new view is inflated for every row; convertView is not reused.
		view = inflater.inflate(R.layout.recentlistviewitem, null);

		TextView tv = (TextView) view.findViewById(R.id.lvi_firstrow);
		tv.setText(item.firstRow);

		LinearLayout back = (LinearLayout) view.findViewById(R.id.lvi_back);
		// Even rows use gray 220 and odd rows 230, e.g. position 3 gets 230.
		if (position % 2 == 0) {
			back.setBackgroundColor(Color.argb(255, 220, 220, 220));
		} else {
			back.setBackgroundColor(Color.argb(255, 230, 230, 230));
		}
		back.setOnClickListener(new SetTextOnClickListener(this,item));
		view.setOnTouchListener(new VibrateTouchListener(this,position, back, item));

		tv = (TextView) view.findViewById(R.id.lvi_secrow);
		tv.setText(item.secondRow);
		return view;
	}
}
