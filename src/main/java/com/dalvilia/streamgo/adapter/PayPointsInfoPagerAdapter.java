/*
 * Pages between two fragments built once in the constructor: position 0 shows ScoreEarnFragment
 * and position 1 ScoreUsageFragment. getItem returns the same instance every time, and any other
 * position throws.
 */
package com.dalvilia.streamgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvilia.streamgo.ui.ScoreEarnFragment;
import com.dalvilia.streamgo.ui.ScoreUsageFragment;

/**
 * 积分信息列表适配器
 * 
 */
public class PayPointsInfoPagerAdapter extends FragmentPagerAdapter {
	// fragment数组，保证每个fragment只创建一个
	private Fragment[] fragments = new Fragment[2];

	public PayPointsInfoPagerAdapter(FragmentManager fm) {
		super(fm);
		fragments[0] = new ScoreEarnFragment();
		fragments[1] = new ScoreUsageFragment();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}
}
