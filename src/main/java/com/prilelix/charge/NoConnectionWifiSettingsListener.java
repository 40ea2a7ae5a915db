package com.prilelix.charge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class NoConnectionWifiSettingsListener implements DialogInterface.OnClickListener {
    private final Context context;

    NoConnectionWifiSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
