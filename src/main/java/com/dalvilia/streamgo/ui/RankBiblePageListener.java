/*
 * Keeps RankBibleActivity's tabs in step with its ViewPager by passing each selected page index to
 * switchTab; scroll callbacks are ignored.
 */
package com.dalvilia.streamgo.ui;

import android.support.v4.view.ViewPager;

class RankBiblePageListener implements ViewPager.OnPageChangeListener {
    final RankBibleActivity activity;

    RankBiblePageListener(RankBibleActivity rankBibleActivity) {
        this.activity = rankBibleActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is passed unchanged, so page indexes must match the activity's tab indexes.
        this.activity.switchTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
