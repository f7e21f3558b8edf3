/*
 * Supplies a two-page fragment pager with BibleRankInfoFragment at position 0 and
 * ScoreRankFragment at position 1. Both pages are built once in the constructor, and getItem
 * returns those same instances, so any position other than 0 or 1 throws.
 */
package com.dalvilia.streamgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvilia.streamgo.ui.BibleRankInfoFragment;
import com.dalvilia.streamgo.ui.ScoreRankFragment;

/**
 * 等级说明适配器：等级介绍和等级特权
 * 
 */
public class RankBiblePagerAdapter extends FragmentPagerAdapter {
	// fragment数组，保证每个fragment只创建一个
	private Fragment[] fragments = new Fragment[2];

	public RankBiblePagerAdapter(FragmentManager fm) {
		super(fm);
		fragments[0] = new BibleRankInfoFragment();
		fragments[1] = new ScoreRankFragment();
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
