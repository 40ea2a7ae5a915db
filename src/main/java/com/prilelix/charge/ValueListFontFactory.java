package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class ValueListFontFactory implements LayoutInflater.Factory {
    final ac_valuelist owner;

    ValueListFontFactory(ac_valuelist owner) {
        this.owner = owner;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (name.equalsIgnoreCase("TextView")) {
            try {
                View v = LayoutInflater.from(context).createView(name, null, attrs);
                new Handler().post(new FontApplyTask(this, v));
                return v;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
