/*
 * Passes the ViewPager's newly selected page index to RankActivity.switchTab so the tabs follow
 * swipes; scroll callbacks do nothing.
 */
package com.dalvilia.streamgo.ui;

import android.support.v4.view.ViewPager;

class RankPageListener implements ViewPager.OnPageChangeListener {
    final RankActivity activity;

    RankPageListener(RankActivity rankActivity) {
        this.activity = rankActivity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.switchTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
