package com.prilelix.charge;

import android.content.DialogInterface;

final class InfoDialogOkListener implements DialogInterface.OnClickListener {
    final InfoDialogTask parent;

    InfoDialogOkListener(InfoDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
