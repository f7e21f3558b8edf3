/*
 * Starts loading the next points page when the list is scrolled to its last item and the activity
 * reports more pages.
 */
package com.dalvilia.streamgo.ui;

import android.widget.AbsListView;

class PointsScrollListener implements AbsListView.OnScrollListener {
    final PayPointsDetailActivity activity;

    PointsScrollListener(PayPointsDetailActivity payPointsDetailActivity) {
        this.activity = payPointsDetailActivity;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem > 0 skips a list that fits on screen. For example, 5 items all visible
        // give 0 + 5 == 5 but trigger no load.
        if (firstVisibleItem > 0 && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && this.activity.hasMore()) {
            this.activity.startLoadTask();
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
