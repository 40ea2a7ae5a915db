package com.prilelix.charge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class WifiSettingsListener2 implements DialogInterface.OnClickListener {
    private final Context context;

    WifiSettingsListener2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
