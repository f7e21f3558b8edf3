package com.dalvilia.streamgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.s;
import android.support.v4.app.z;

import com.dalvilia.streamgo.ui.ScoreEarnFragment;
import com.dalvilia.streamgo.ui.ScoreUsageFragment;

/**
 * 积分信息列表适配器
 * 
 */
public class PayPointsInfoPagerAdapter extends z {
	// fragment数组，保证每个fragment只创建一个
	private Fragment[] fragments = new Fragment[2];

	/**
	 * Earn and usage pages are created once; positions outside 0 and 1 throw.
	 */
	public PayPointsInfoPagerAdapter(s fm) {
		super(fm);
		fragments[0] = new ScoreEarnFragment();
		fragments[1] = new ScoreUsageFragment();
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
