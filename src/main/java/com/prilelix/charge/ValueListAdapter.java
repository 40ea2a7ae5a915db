package com.prilelix.charge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ValueListAdapter extends BaseAdapter {
    final ac_valuelist owner;
    public List<ValueEntry> items;

    public ValueListAdapter(ac_valuelist owner) {
        this.items = new ArrayList();
        this.owner = owner;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = this.owner.getLayoutInflater().inflate(R.layout.valuelistviewitem, null);
        ValueEntry entr = this.items.get(position);
        ((TextView) row.findViewById(R.id.lvi_firstrow)).setText(entr.description);
        LinearLayout bg = (LinearLayout) row.findViewById(R.id.lvi_back);
        TextView t = (TextView) row.findViewById(R.id.lvi_thirdrow);
        if (entr.type.equals("1")) {
            bg.setBackgroundColor(Color.argb(255, 215, 249, 194));
            t.setText(R.string.afzayesh_etebar);
        } else {
            bg.setBackgroundColor(Color.argb(255, 249, 194, 247));
            t.setText(R.string.kaheshe_etebar);
        }
        // the timestamp is in seconds
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(Long.parseLong(new StringBuilder(String.valueOf(entr.timestamp)).append("000").toString()));
        PersianDate pdt = new PersianDate();
        pdt.setDate(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH) + 1, cl.get(Calendar.DAY_OF_MONTH));
        ((TextView) row.findViewById(R.id.lvi_secrow)).setText(new StringBuilder(String.valueOf(pdt.format())).append(" - ").append(cl.get(Calendar.HOUR_OF_DAY)).append(":").append(cl.get(Calendar.MINUTE)).toString());
        return row;
    }
}
