/*
 * Level guide screen with two tabs over a two-page ViewPager. Tab clicks move the pager,
 * RankBiblePageListener gets this activity to follow page swipes, and switchTab only restyles the
 * two labels, so onCreate calls it with 0 to match the first page.
 */
package com.dalvilia.streamgo.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.RankBiblePagerAdapter;

/*******************************************
 * 等级说明：等级介绍和等级特权
 *
 */
public class RankBibleActivity extends FragmentActivity implements View.OnClickListener {
	private TextView infoTab, privilegesTab;
	private ViewPager viewPager;

	public void onBack(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank_bible);

		infoTab = (TextView) findViewById(R.id.tv_earn_score);
		infoTab.setOnClickListener(this);
		privilegesTab = (TextView) findViewById(R.id.tv_use_score);
		privilegesTab.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.vp_score_bible);
		viewPager.setAdapter(new RankBiblePagerAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new RankBiblePageListener(this));
		switchTab(0);
	}

	@Override
	public void onClick(View v) {
		// Any view other than the privileges tab selects page 0, the intro page.
		viewPager.setCurrentItem(v.getId() == R.id.tv_use_score ? 1 : 0);
	}

	/**
	 * 更新标签
	 */
	final void switchTab(int index) {
		// An index other than 0 or 1 leaves both tabs in the plain style.
		infoTab.setTextAppearance(this, index == 0 ? R.style.rankTitleEx : R.style.rankTitle);
		privilegesTab.setTextAppearance(this, index == 1 ? R.style.rankTitleEx : R.style.rankTitle);
	}
}
