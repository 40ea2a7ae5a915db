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
 * List adapter for monthly values; items must hold MonthlyValue objects.
 */
public class MonthlyListAdapter extends BaseAdapter
{
    public List items = new ArrayList();
    final ac_montly montlyActivity;
    
    public MonthlyListAdapter(ac_montly montly)
    {
        montlyActivity = montly;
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
     * Inflates a new row on every call; convertView is never reused.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v;
        
            LayoutInflater li = montlyActivity.getLayoutInflater();
            v = li.inflate(R.layout.montlylistviewitem, null);

        // si ottiene il valore per la posizione attuale
        MonthlyValue value = (MonthlyValue)items.get(position);

        LinearLayout background = (LinearLayout)v.findViewById(R.id.lvi_back2);

        // Rows alternate grey and white, starting with grey at position 0.
        if (position % 2 == 0)
            background.setBackgroundColor(Color.parseColor("#dddddd"));
        else
            background.setBackgroundColor(Color.parseColor("#ffffff"));        
        
        TextView t = (TextView)v.findViewById(R.id.lvi_firstrow);
        // Throws NumberFormatException for a non-numeric month. Values outside 1..12 leave the
        // row's first text unchanged.
        int month = Integer.valueOf(value.month);
        switch (month)
        {
        case 1: t.setText("\u0641\u0631\u0648\u0631\u062f\u06cc\u0646"); break;
        case 2: t.setText("\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a"); break;
        case 3: t.setText("\u062e\u0631\u062f\u0627\u062f"); break;
        case 4: t.setText("\u062a\u06cc\u0631"); break;
        case 5: t.setText("\u0645\u0631\u062f\u0627\u062f"); break;
        case 6: t.setText("\u0634\u0647\u0631\u06cc\u0648\u0631"); break;
        case 7: t.setText("\u0645\u0647\u0631"); break;
        case 8: t.setText("\u0622\u0628\u0627\u0646"); break;
        case 9: t.setText("\u0622\u0630\u0631"); break;
        case 10: t.setText("\u062f\u06cc"); break;
        case 11: t.setText("\u0628\u0647\u0645\u0646"); break;
        case 12: t.setText("\u0627\u0633\u0641\u0646\u062f"); break;
        }
        t = (TextView)v.findViewById(R.id.lvi_thirdrow);
		t.setText(value.year);


        t = (TextView)v.findViewById(R.id.lvi_secrow);
		// Amount is shown with the currency label appended, e.g. "5000 " plus the label.
		t.setText(value.amount + " " +  montlyActivity.getString(R.string.riyal));

        return v;
    }    
    
}
