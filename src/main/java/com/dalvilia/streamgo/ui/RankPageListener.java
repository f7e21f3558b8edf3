package com.dalvilia.streamgo.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps RankActivity's tabs in step with its ViewPager by passing each selected page index to
 * switchTab; scroll callbacks are ignored.
 */
class RankPageListener implements ViewPager.OnPageChangeListener {
    final RankActivity activity;

    RankPageListener(RankActivity rankActivity) {
        this.activity = rankActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The index is passed unchanged, so pages and tabs must share the same order.
        this.activity.switchTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
