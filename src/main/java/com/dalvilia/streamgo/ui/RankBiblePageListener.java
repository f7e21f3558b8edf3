/*
 * Passes the ViewPager's newly selected page index to RankBibleActivity.switchTab so the tab
 * header follows swipes; scroll callbacks are ignored.
 */
package com.dalvilia.streamgo.ui;

import android.support.v4.view.ViewPager;

class RankBiblePageListener implements ViewPager.OnPageChangeListener {
    final RankBibleActivity activity;

    RankBiblePageListener(RankBibleActivity rankBibleActivity) {
        this.activity = rankBibleActivity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // The page index is passed through unchanged, so tab order must match the pager's page
        // order.
        this.activity.switchTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
