/*
 * Shows a two-page ViewPager filled by PayPointsInfoPagerAdapter under an earn label and a use
 * label. Clicking a label moves the pager, a ScoreBiblePageListener built with this activity is
 * attached for page changes, and selectTab styles the label of the chosen page with rankTitleEx.
 */
package com.dalvilia.streamgo.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.PayPointsInfoPagerAdapter;

/*******************************************
 * 积分说明：如何获得和使用积分
 *
 */
public class ScoreBibleActivity extends FragmentActivity implements View.OnClickListener {
	private TextView earnTab, useTab;
	private ViewPager viewPager;

	public void onBack(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_bible);

		earnTab = (TextView) findViewById(R.id.tv_earn_score);
		earnTab.setOnClickListener(this);
		useTab = (TextView) findViewById(R.id.tv_use_score);
		useTab.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.vp_score_bible);
		viewPager.setAdapter(new PayPointsInfoPagerAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new ScoreBiblePageListener(this));
		// Start on page 0 so the earn label is highlighted before any page change is reported.
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		viewPager.setCurrentItem(v.getId() == R.id.tv_use_score ? 1 : 0);
	}

	/**
	 * 更新标签
	 */
	final void selectTab(int index) {
		// Package-private and final, so classes in this package holding the activity can call it;
		// an index other than 0 or 1 leaves both labels in rankTitle.
		earnTab.setTextAppearance(this, index == 0 ? R.style.rankTitleEx : R.style.rankTitle);
		useTab.setTextAppearance(this, index == 1 ? R.style.rankTitleEx : R.style.rankTitle);
	}
}
