/*
 * Loads one page of goods off the UI thread and merges it into GoodsDetailActivity, keeping all
 * paging state in the activity's fields. onPreExecute runs first on the UI thread: on a refresh it
 * resets paging to page 1 and empties the list, otherwise it shows the footer. doInBackground
 * fetches the page named by currentPage and pageSize for the logged-in user. onPostExecute then
 * appends the rows, advances currentPage and, on a refresh only, sets totalPages and chooses
 * between the empty view and the list.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.GoodsInfoArray;

/**
 * Loads one page of goods for GoodsDetailActivity; activity.refreshing marks a fresh first load
 * rather than a footer-driven next page.
 */
class GoodsDetailLoadTask extends AsyncTask<Void, Void, GoodsInfoArray> {

	final GoodsDetailActivity activity;

	GoodsDetailLoadTask(GoodsDetailActivity ctx) {
		activity = ctx;
	}

	// Number of pages needed for the given item count, at least one
	private int computePageCount(int totalItems) {
		int totalPageCount;
		if (totalItems <= activity.pageSize) {
			totalPageCount = 1;
		} else {
			// Rounds up. For example, 25 items with pageSize 10 gives 2 here plus 1 for the
			// remainder of 5, so 3 pages; 0 items takes the first branch and gives 1.
			totalPageCount = totalItems / activity.pageSize;
			if (totalItems % activity.pageSize != 0) {
				totalPageCount += 1;
			}
		}
		return totalPageCount;
	}

	protected GoodsInfoArray loadGoods(Void... arg0) {
		// Runs on the background thread and reads currentPage and pageSize as onPreExecute left
		// them.
		int userId = StreamApp.getInstance().getLoginUserId().intValue();
		return ApiClient.getGoodsInfoList(userId, activity.currentPage, activity.pageSize);
	}

	protected void showGoods(GoodsInfoArray results) {
		// Advanced only after a page arrives, so the next task asks for the following page.
		activity.currentPage++;
		activity.goodsAdapter.addGoods(results);
		activity.goodsAdapter.notifyDataSetChanged();

		if (activity.refreshing) {
			// Cleared here so that later runs for this activity are treated as next-page loads
			// until refreshing is set again.
			activity.refreshing = false;
			activity.totalPages = computePageCount(results.getTotal());
			// Counted after the new rows are added, so an empty first page shows the empty view.
			if (activity.goodsAdapter.getCount() != 0) {
				activity.emptyView.setVisibility(View.GONE);
				activity.loadingView.setVisibility(View.GONE);
			} else {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.loadingView.setVisibility(View.GONE);
			}
		} else {
			activity.footerText.setVisibility(View.GONE);
		}
	}

	@Override
	protected GoodsInfoArray doInBackground(Void... params) {

		return loadGoods(params);
	}

	@Override
	protected void onPostExecute(GoodsInfoArray results) {
		showGoods(results);
	}

	@Override
	protected void onPreExecute() {
		if (activity.refreshing) {
			// Setting currentPage to 1 before doInBackground runs makes a refresh always fetch the
			// first page.
			activity.totalPages = 0;
			activity.currentPage = 1;
			activity.goodsAdapter.clear();
			activity.goodsAdapter.notifyDataSetChanged();

			activity.emptyView.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.VISIBLE);
		} else {
			activity.footerText.setVisibility(View.VISIBLE);
		}
	}
}
