/*
 * Asks DiscoveryFragment for its next page when the list has scrolled so its last row is visible
 * and more pages remain.
 */
package com.dalvilia.streamgo.ui;

import android.widget.AbsListView;

/*******************************************
 * Discovery list scroller.
 *
 */
class DiscoveryScrollListener implements AbsListView.OnScrollListener {
	final DiscoveryFragment discoveryFragment;
	
	DiscoveryScrollListener(DiscoveryFragment discoveryFragment) {
		this.discoveryFragment = discoveryFragment;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// firstVisibleItem > 0 keeps a list that fits on one screen from loading on layout; the
		// footer row counts in totalItemCount, so reaching it triggers the load.
		if (firstVisibleItem > 0 && totalItemCount > 0 &&
			(firstVisibleItem + visibleItemCount == totalItemCount)) {
			if (discoveryFragment.hasMorePages()) {
				discoveryFragment.loadNextPage();
			}
	    }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
