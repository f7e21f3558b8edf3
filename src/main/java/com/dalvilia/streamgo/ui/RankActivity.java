/*
 * Ranking screen with two tabs over a two-page ViewPager. Tapping a tab moves the pager, and
 * RankPageListener gets this activity to follow page changes; switchTab only restyles the labels,
 * so onCreate calls it with 0 to match the pager's first page. MacroStatLoadTask starts once per
 * creation and receives the activity, whose title labels are package-visible.
 */
package com.dalvilia.streamgo.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.RankPagerAdapter;

/*******************************************
 * 排行榜：积分排名和人气排名
 *
 */
public class RankActivity extends FragmentActivity implements View.OnClickListener {
	TextView titleLeft, titleRight;
	private TextView pointsTab, peopleTab;
	private ViewPager viewPager;

	public void onBack(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank);

		titleLeft = (TextView) findViewById(R.id.tv_today_total_flow);
		titleRight = (TextView) findViewById(R.id.tv_today_total_score);

		pointsTab = (TextView) findViewById(R.id.tv_rank_points);
		pointsTab.setOnClickListener(this);
		peopleTab = (TextView) findViewById(R.id.tv_rank_people);
		peopleTab.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.vp_rank);
		viewPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new RankPageListener(this));
		switchTab(0);

		new MacroStatLoadTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		// Any clicked view other than the people tab selects page 0.
		viewPager.setCurrentItem(v.getId() == R.id.tv_rank_people ? 1 : 0);
	}

	/**
	 * 更新标签
	 */
	final void switchTab(int index) {
		// Index 0 or 1 highlights one tab; any other index leaves both in the plain style.
		pointsTab.setTextAppearance(this, index == 0 ? R.style.rankTitleEx : R.style.rankTitle);
		peopleTab.setTextAppearance(this, index == 1 ? R.style.rankTitleEx : R.style.rankTitle);
	}
}
