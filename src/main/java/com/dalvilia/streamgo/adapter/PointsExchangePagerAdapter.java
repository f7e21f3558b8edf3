package com.dalvilia.streamgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.s;
import android.support.v4.app.z;

import com.dalvilia.streamgo.ui.RankFragment;
import com.dalvilia.streamgo.ui.StatRankFragment;

/**
 * 情报规划适配器
 * 
 */
public class PointsExchangePagerAdapter extends z {
	// fragment数组，保证每个fragment只创建一个
	private Fragment[] fragments = new Fragment[2];

	/**
	 * Both pages are created up front; a(position) throws for any position other than 0 or 1.
	 */
	public PointsExchangePagerAdapter(s fm) {
		super(fm);
		fragments[0] = new StatRankFragment();
		fragments[1] = new RankFragment();
	}

	@Override
	public Fragment a(int position) {
		return fragments[position];
	}

	@Override
	public int b() {
		return fragments.length;
	}
}
