package com.prilelix.charge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class OpenContactFromValueListListener implements DialogInterface.OnClickListener {
    final ValueListReloginDialogTask parent;
    private final Activity activity;

    OpenContactFromValueListListener(ValueListReloginDialogTask parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.valueList.startActivity(new Intent(this.activity, ac_contact.class));
        this.parent.valueList.finish();
    }
}
