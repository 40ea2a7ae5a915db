package com.prilelix.charge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the purchase list; ac_transactionlist fills items and calls refresh.
 */
public class TransactionListAdapter extends BaseAdapter
{
    public List<TransactionItem> items = new ArrayList<TransactionItem>();
    final ac_transactionlist activity;

    public TransactionListAdapter(ac_transactionlist list)
    {
        activity = list;
    }

    public void refresh()
    {
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Inflates a new row on every call: title, then value and phone, then the start date. Done
     * purchases are green, the others (not paid) pink.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = activity.getLayoutInflater().inflate(R.layout.transactionlistviewitem, null);
        TransactionItem item = items.get(position);

        LinearLayout l = (LinearLayout) v.findViewById(R.id.lvi_back);
        if (item.done.equals("1"))
            l.setBackgroundColor(Color.argb(255, 215, 249, 194));
        else
            l.setBackgroundColor(Color.argb(255, 249, 194, 247));

        ((TextView) v.findViewById(R.id.lvi_firstrow)).setText(item.title);
        ((TextView) v.findViewById(R.id.lvi_secrow)).setText(item.value + " " + activity.getString(R.string.riyal) + " - " + item.phone);
        ((TextView) v.findViewById(R.id.lvi_thirdrow)).setText(item.startDate);
        return v;
    }
}
