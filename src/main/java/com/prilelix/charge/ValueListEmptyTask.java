package com.prilelix.charge;

import android.view.View;
import android.widget.TextView;

final class ValueListEmptyTask implements Runnable {
    final FetchValueListRunnable fetch;

    ValueListEmptyTask(FetchValueListRunnable fetch) {
        this.fetch = fetch;
    }

    @Override
    public void run() {
        this.fetch.host.activity.itemsLayout.setVisibility(View.VISIBLE);
        this.fetch.host.activity.listProgressBar.setVisibility(View.GONE);
        this.fetch.host.activity.showingItems = true;
        this.fetch.host.activity.loadingLayout.setVisibility(View.VISIBLE);
        this.fetch.host.activity.mainLayout.setVisibility(View.GONE);
        ((TextView) this.fetch.host.activity.findViewById(R.id.valuelist_loadingmessage)).setText(R.string.listi_baraye_shomare_shoma_yaft_nashod);
    }
}
