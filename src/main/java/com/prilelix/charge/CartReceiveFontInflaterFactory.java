package com.prilelix.charge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class CartReceiveFontInflaterFactory implements LayoutInflater.Factory {
    final ac_cartreceive owner;

    CartReceiveFontInflaterFactory(ac_cartreceive owner) {
        this.owner = owner;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (name.equalsIgnoreCase("TextView")) {
            try {
                View v = LayoutInflater.from(context).createView(name, null, attrs);
                new Handler().post(new CartReceiveFontRunnable(this, v));
                return v;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
