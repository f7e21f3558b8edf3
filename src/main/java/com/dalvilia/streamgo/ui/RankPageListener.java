package com.dalvilia.streamgo.ui;

import android.support.v4.view.bq;

/**
 * Forwards page selection to the activity's tab switch. The other callbacks are ignored.
 */
class RankPageListener implements bq {
    final RankActivity activity;

    RankPageListener(RankActivity rankActivity) {
        this.activity = rankActivity;
    }

    @Override
    public void a(int i, float f, int i2) {
    }

    @Override
    public void a(int i) {
        this.activity.switchTab(i);
    }

    @Override
    public void b(int i) {
    }
}
