/*
 * Fetches rank statistics for the logged-in user in the background and fills RankFragment with
 * them. The user's own row, the ranked list and the loading and empty views are all updated.
 * loadStat builds a StatPara with type 4 and the login user id, and onPostExecute hands the result
 * to showStat on the UI thread. The own row is shown only when the user's rank is negative or
 * above 10.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.StatPara;
import com.dalvilia.streamgo.entity.StatResult;
import com.dalvilia.streamgo.api.ApiClient;

class MyRankLoadTask extends AsyncTask<Void, Void, StatResult> {

    final RankFragment fragment;

    MyRankLoadTask(RankFragment fragment) {
        this.fragment = fragment;
    }

    protected StatResult loadStat(Void... params) {
        StatPara statPara = new StatPara();
        // Type 4 selects this fragment's statistics; StatRankLoadTask asks for type 1 instead.
        statPara.setStatType((byte) 4);
        statPara.setUserId(StreamApp.getInstance().getLoginUserId());
        return ApiClient.getStatResult(statPara);
    }

    protected void showStat(StatResult statResult) {
        int rank;
        if (statResult != null) {
            String rankLabel;
            if (statResult.getMine() != null) {
                rank = statResult.getMine().getRank();
                // Ranks 0 to 10 hide the own row, while rank 11 or rank -1 shows it. For example,
                // rank 7 hides it.
                if (rank < 0 || rank > 10) {
                    fragment.myRankLayout.setVisibility(View.VISIBLE);
                    rankLabel = String.valueOf(rank);
                    // A negative rank is shown as a dash rather than the number.
                    if (rank < 0) {
                        rankLabel = "-";
                    }
                    fragment.rankText.setText(rankLabel);
                    fragment.nameText.setText(StreamApp.getInstance().getAccountName());
                    fragment.scoreText.setText(statResult.getMine().toString());
                } else {
                    fragment.myRankLayout.setVisibility(View.GONE);
                }
            } else {
                fragment.myRankLayout.setVisibility(View.GONE);
            }
            // The rows reach the adapter and the list is redrawn before the count check below, so
            // the check sees the new rows.
            fragment.adapter.addResults(statResult);
            fragment.adapter.notifyDataSetChanged();
            // With no rows or a null result, the empty state shows emptyView rather than
            // loadingView.
            if (fragment.adapter.getCount() != 0) {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                return;
            }
            fragment.loadingView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // A null result hides the own row and shows emptyView, the same end state as an empty
        // list.
        fragment.myRankLayout.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected StatResult doInBackground(Void... params) {
        return loadStat(params);
    }

    @Override
    protected void onPostExecute(StatResult statResult) {
        showStat(statResult);
    }
}
