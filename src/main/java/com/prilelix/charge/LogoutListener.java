package com.prilelix.charge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class LogoutListener implements DialogInterface.OnClickListener {
    final ValueListReloginDialogTask parent;
    private final Activity activity;

    LogoutListener(ValueListReloginDialogTask parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.setPref(this.activity, "phone", "");
        AppUtils.setPref(this.activity, "tokan", "");
        this.parent.valueList.startActivity(new Intent(this.activity, ac_start.class));
        this.parent.valueList.finish();
    }
}
