package com.prilelix.charge;

import android.content.DialogInterface;

final class CancelableDialogCancelListener implements DialogInterface.OnCancelListener {
    final CancelableDialogTask parent;

    CancelableDialogCancelListener(CancelableDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
