/*
 * Passes each newly selected pager page index to the activity's selectTab, so swiping changes the
 * tab selection; scroll progress and state changes are ignored.
 */
package com.dalvilia.streamgo.ui;

import android.support.v4.view.ViewPager;

/*******************************************
 * Page change listener for score bible tabs.
 *
 */
class ScoreBiblePageListener implements ViewPager.OnPageChangeListener { 
	final ScoreBibleActivity activity;
	
    ScoreBiblePageListener(ScoreBibleActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) { 
    	activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
