package com.dalvilia.streamgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvilia.streamgo.ui.RankFragment;
import com.dalvilia.streamgo.ui.StatRankFragment;

/**
 * 情报规划适配器
 * 
 */
public class PointsExchangePagerAdapter extends FragmentPagerAdapter {
	// fragment数组，保证每个fragment只创建一个
	private Fragment[] fragments = new Fragment[2];

	/**
	 * Both pages are created up front; getItem(position) throws for any position other than 0 or 1.
	 */
	public PointsExchangePagerAdapter(FragmentManager fm) {
		super(fm);
		fragments[0] = new StatRankFragment();
		fragments[1] = new RankFragment();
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
