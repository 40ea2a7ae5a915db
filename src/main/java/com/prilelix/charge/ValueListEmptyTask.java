package com.prilelix.charge;

import android.widget.TextView;

final class ValueListEmptyTask implements Runnable {
    final ValueListHolder holder;

    ValueListEmptyTask(ValueListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.host.activity.itemsLayout.setVisibility(0);
        this.holder.host.activity.listProgressBar.setVisibility(8);
        this.holder.host.activity.showingItems = true;
        this.holder.host.activity.loadingLayout.setVisibility(0);
        this.holder.host.activity.mainLayout.setVisibility(8);
        ((TextView) this.holder.host.activity.findViewById(R.id.valuelist_loadingmessage)).setText(R.string.listi_baraye_shomare_shoma_yaft_nashod);
    }
}
