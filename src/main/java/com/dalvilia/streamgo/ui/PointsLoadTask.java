/*
 * Loads one page of the user's points detail for PayPointsDetailActivity. When the activity's
 * loading flag is set, the task starts from the first page, clearing the adapter and showing
 * loadingView. Otherwise it appends the next page while the footer label is shown. currentPage,
 * totalPages and loading are shared with the activity and changed here on both threads.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.DataDetail;
import com.dalvilia.streamgo.entity.StatPara;
import com.dalvilia.streamgo.api.ApiClient;

class PointsLoadTask extends AsyncTask<Void, Void, DataDetail> {
    final PayPointsDetailActivity activity;

    PointsLoadTask(PayPointsDetailActivity payPointsDetailActivity) {
        this.activity = payPointsDetailActivity;
    }

    /**
     * Rounds total / pageSize up, with at least one page. With pageSize 10, a total of 25 gives 3
     * pages, 20 gives 2 and 0 gives 1.
     */
    private int toPageCount(int total) {
        if (total <= this.activity.pageSize) {
            return 1;
        }
        int pages = total / this.activity.pageSize;
        return total % this.activity.pageSize != 0 ? pages + 1 : pages;
    }

    protected DataDetail loadDetail(Void... params) {
        try {
            // currentPage starts at 1 after the reset in onPreExecute. A later page that fails
            // steps it back in showDetail, so scrolling asks for it again.
            this.activity.currentPage++;
            StatPara statPara = new StatPara();
            // Type 1 with the login user id selects this user's points entries.
            statPara.setStatType((byte) 1);
            statPara.setUserId(StreamApp.getInstance().getLoginUserId());
            return ApiClient.getDataDetail(statPara, this.activity.currentPage, this.activity.pageSize);
        } catch (Exception e) {
            this.activity.log.warn(e.getMessage(), e);
            return null;
        }
    }

    protected void showDetail(DataDetail dataDetail) {
        this.activity.pointsAdapter.addDetails(dataDetail);
        this.activity.pointsAdapter.notifyDataSetChanged();
        // The loading flag is cleared on the UI thread after the first page arrives, so later runs
        // take the append path.
        if (this.activity.loading) {
            this.activity.loading = false;
            // A null first page sets totalPages to 0.
            this.activity.totalPages = dataDetail != null ? toPageCount(dataDetail.getTotal()) : 0;
            if (this.activity.pointsAdapter.getCount() != 0) {
                this.activity.emptyView.setVisibility(View.GONE);
                this.activity.loadingView.setVisibility(View.GONE);
                return;
            }
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.loadingView.setVisibility(View.GONE);
            return;
        }
        // dataDetail is checked for null before getItems is called. An empty page is stepped back
        // just like a failed one.
        if (dataDetail == null || dataDetail.getItems().isEmpty()) {
            this.activity.currentPage--;
        }
        this.activity.footerLabel.setVisibility(View.GONE);
    }

    protected void onPreExecute() {
        // The first load resets paging to page 0, which loadDetail raises to 1 before the request.
        if (this.activity.loading) {
            this.activity.totalPages = 0;
            this.activity.currentPage = 0;
            this.activity.pointsAdapter.clear();
            this.activity.pointsAdapter.notifyDataSetChanged();
            this.activity.emptyView.setVisibility(View.GONE);
            this.activity.loadingView.setVisibility(View.VISIBLE);
            return;
        }
        // Later pages keep the list and only show the footer label, which showDetail hides again.
        this.activity.footerLabel.setVisibility(View.VISIBLE);
    }

    @Override
    protected DataDetail doInBackground(Void... params) {
        return loadDetail(params);
    }

    @Override
    protected void onPostExecute(DataDetail dataDetail) {
        showDetail(dataDetail);
    }
}
