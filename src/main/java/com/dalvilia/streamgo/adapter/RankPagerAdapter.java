package com.dalvilia.streamgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvilia.streamgo.ui.RankFragment;
import com.dalvilia.streamgo.ui.StatRankFragment;

/**
 * 排行榜适配器：积分排名和人气排名
 * 
 */
public class RankPagerAdapter extends FragmentPagerAdapter {
	// fragment数组，保证每个fragment只创建一个
	private Fragment[] fragments = new Fragment[2];

	/**
	 * Both pages are created up front; getItem(position) throws for any position other than 0 or 1.
	 */
	public RankPagerAdapter(FragmentManager fm) {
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
