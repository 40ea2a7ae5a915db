package com.prilelix.charge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

final class CartReceiveFontRunnable implements Runnable {
    final CartReceiveFontInflaterFactory owner;
    private final View view;

    CartReceiveFontRunnable(CartReceiveFontInflaterFactory owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        ((TextView) this.view).setTextSize(16.0f);
        ((TextView) this.view).setTypeface(Typeface.createFromAsset(this.owner.owner.getAssets(), "farsi.ttf"));
        ((TextView) this.view).setTextColor(Color.WHITE);
    }
}
