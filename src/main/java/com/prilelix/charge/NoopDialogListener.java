package com.prilelix.charge;

import android.content.DialogInterface;

final class NoopDialogListener implements DialogInterface.OnClickListener {
    NoopDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
