package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;

final class InfoDialogTask implements Runnable {
    final ac_valuelist valueList;
    private final Activity activity;
    private final SmsCommand info;

    InfoDialogTask(ac_valuelist valueList, Activity activity, SmsCommand info) {
        this.valueList = valueList;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(this.activity).setTitle(this.info.value).setMessage(this.info.chargeCode).setPositiveButton(R.string.ok, new InfoDialogOkListener(this)).create().show();
    }
}
