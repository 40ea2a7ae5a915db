package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;

final class ValueListReloginDialogTask implements Runnable {
    final ac_valuelist valueList;
    private final Activity activity;
    private final SmsCommand info;

    ValueListReloginDialogTask(ac_valuelist valueList, Activity activity, SmsCommand info) {
        this.valueList = valueList;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(this.activity).setTitle(this.info.value).setMessage(this.info.chargeCode).setOnCancelListener(new CancelableDialogCancelListener(this)).setNegativeButton(R.string.tamasbama, new OpenContactFromValueListListener(this, this.activity)).setPositiveButton(R.string.tanzime_moadade_ramze_oboor, new LogoutListener(this, this.activity)).create().show();
    }
}
