package com.prilelix.charge;

import android.content.DialogInterface;

final class CancelableDialogCancelListener implements DialogInterface.OnCancelListener {
    final ValueListReloginDialogTask parent;

    CancelableDialogCancelListener(ValueListReloginDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
