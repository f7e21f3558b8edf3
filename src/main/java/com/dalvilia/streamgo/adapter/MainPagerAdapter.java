/*
 * Drives a ViewPager with three fixed fragments whose views serve directly as the pages. The
 * constructor registers this object as both adapter and page listener. instantiateItem adds a
 * fragment to the manager on first use, runs the transaction at once and attaches the fragment's
 * view. destroyItem only detaches that view. onPageSelected pauses the previous page and resumes
 * the new one, with currentPosition tracking which page was last shown.
 */
package com.dalvilia.streamgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.dalvilia.streamgo.ui.DiscoveryExtraFragment;
import com.dalvilia.streamgo.ui.DiscoveryFeedFragment;
import com.dalvilia.streamgo.ui.DiscoveryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面页适配器
 * 
 */
public class MainPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	/**
	 * The list order fixes page positions: 0 is DiscoveryFeedFragment, 1 DiscoveryFragment and 2
	 * DiscoveryExtraFragment.
	 */
	private List<Fragment> fragments;// Fragment列表
	private FragmentManager fragmentManager; // fragment管理器
	private ViewPager viewPager; // 页卡滑动工具
	private int currentPosition = 0;// 当前页

	public MainPagerAdapter(FragmentManager fm, ViewPager viewPager) {
		this.fragmentManager = fm;
		fragments = new ArrayList<Fragment>();
		fragments.add(new DiscoveryFeedFragment());
		fragments.add(new DiscoveryFragment());
		fragments.add(new DiscoveryExtraFragment());
		this.viewPager = viewPager;
		// The fragments are filled in before setAdapter, because the pager may query getCount and
		// pages right away.
		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
	}

	@Override
	public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		// Adds the fragment once and runs pending transactions right away, so its view exists
		// before getView() is read below.
		if (!fragment.isAdded()) {
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			// Added under its simple class name and without a container view, so the pager, not
			// the manager, places the view on screen.
			transaction.add(fragment, fragment.getClass()
					.getSimpleName());
			transaction.commit();
			fragmentManager.executePendingTransactions();
		}
		// 将fragment的视图添加到ViewPager
		if (fragment.getView().getParent() == null) {
			// The view is attached only when it has no parent, because adding a view that already
			// has one throws.
			container.addView(fragment.getView());
		}

		// This view is the page key that isViewFromObject compares against.
		return fragment.getView();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 只移除fragment视图，由fragment管理器自己管理fragment的销毁
		container.removeView(fragments.get(position).getView());
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the fragment's view itself, as returned by instantiateItem(ViewGroup,int).
		return view == object;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// currentPosition starts at 0, so the first selection pauses page 0. The new page is
		// resumed only if it has already been added to the manager.
		fragments.get(currentPosition).onPause();
		if (fragments.get(position).isAdded()) {
			fragments.get(position).onResume();
		}
		currentPosition = position;

	}

	public Fragment getFragment(int index) {
		return fragments.get(index);
	}
}
