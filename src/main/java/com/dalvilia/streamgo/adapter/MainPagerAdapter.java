package com.dalvilia.streamgo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.s;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.support.v4.view.bq;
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
public class MainPagerAdapter extends ae implements bq {
	/**
	 * Fixed three pages in order: feed, discovery, extra. The adapter adds the fragments and their
	 * views to the pager itself.
	 */
	private List<Fragment> fragments;// Fragment列表
	private s fragmentManager; // fragment管理器
	private ViewPager viewPager; // 页卡滑动工具
	private int currentPosition = 0;// 当前页

	public MainPagerAdapter(s fm, ViewPager viewPager) {
		this.fragmentManager = fm;
		fragments = new ArrayList<Fragment>();
		fragments.add(new DiscoveryFeedFragment());
		fragments.add(new DiscoveryFragment());
		fragments.add(new DiscoveryExtraFragment());
		this.viewPager = viewPager;
		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
	}

	@Override
	public int b() {
		return fragments != null ? fragments.size() : 0;
	}

	@Override
	public Object a(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		// Adds the fragment once and runs pending transactions right away, so its view exists
		// before h() is read below.
		if (!fragment.e()) {
			android.support.v4.app.ae transaction = fragmentManager
					.a();
			transaction.a(fragment, fragment.getClass()
					.getSimpleName());
			transaction.a();
			fragmentManager.b();
		}
		// 将fragment的视图添加到ViewPager
		if (fragment.h().getParent() == null) {
			container.addView(fragment.h());
		}

		return fragment.h();
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		// 只移除fragment视图，由fragment管理器自己管理fragment的销毁
		container.removeView(fragments.get(position).h());
	}

	@Override
	public boolean a(View view, Object object) {
		// The page key is the fragment's view itself, as returned by a(ViewGroup,int).
		return view == object;
	}

	@Override
	public void b(int state) {

	}

	@Override
	public void a(int position, float offset, int offsetPixels) {

	}

	@Override
	public void a(int position) {
		// Notifies the page being left before the new one, and the new page only if it is already
		// added.
		fragments.get(currentPosition).k();
		if (fragments.get(position).e()) {
			fragments.get(position).j();
		}
		currentPosition = position;

	}

	public Fragment getFragment(int index) {
		return fragments.get(index);
	}
}
