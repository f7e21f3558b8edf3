/*
 * Calls loadMore on the goods detail activity when the list has scrolled so its last row is
 * visible and hasNextPage reports more.
 */
package com.dalvilia.streamgo.ui;

import android.widget.AbsListView;

/*******************************************
 * Goods detail list scroller.
 *
 */
class GoodsDetailScrollListener implements AbsListView.OnScrollListener {
	final GoodsDetailActivity activity;
	
	GoodsDetailScrollListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Requiring firstVisibleItem > 0 keeps a list that fits on one screen from loading on its
		// first layout.
		if (firstVisibleItem > 0 && totalItemCount > 0 &&
			(firstVisibleItem + visibleItemCount == totalItemCount)) {
			if (activity.hasNextPage()) {
				activity.loadMore();
			}
	    }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
