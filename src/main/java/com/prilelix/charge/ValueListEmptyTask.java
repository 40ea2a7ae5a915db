package com.prilelix.charge;

import android.widget.TextView;

final class ValueListEmptyTask implements Runnable {
    final ValueListHolder holder;

    ValueListEmptyTask(ValueListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.host.activity.contentLayout.setVisibility(0);
        this.holder.host.activity.spinner.setVisibility(8);
        this.holder.host.activity.loaded = true;
        this.holder.host.activity.notFoundLayout.setVisibility(0);
        this.holder.host.activity.hintLayout.setVisibility(8);
        ((TextView) this.holder.host.activity.findViewById(R.id.valuelist_loadingmessage)).setText(R.string.listi_baraye_shomare_shoma_yaft_nashod);
    }
}
