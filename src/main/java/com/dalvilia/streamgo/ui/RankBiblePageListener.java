package com.dalvilia.streamgo.ui;

import android.support.v4.view.bq;

/**
 * Page-change listener. Only page selection is acted on, by switching the activity's tab.
 */
class RankBiblePageListener implements bq {
    final RankBibleActivity activity;

    RankBiblePageListener(RankBibleActivity rankBibleActivity) {
        this.activity = rankBibleActivity;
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
