/*
 * Fetches the points rank statistics for the logged-in user and fills StatRankFragment with them.
 * loadStat builds a StatPara with type 1, setStatMonth(false) and the login user id. showStat
 * shows the user's own row only for a rank that is negative or above 10, and makes that row
 * clickable with the fragment as listener. It then adds the results to the adapter and settles the
 * loading and empty views.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.StatPara;
import com.dalvilia.streamgo.entity.StatResult;
import com.dalvilia.streamgo.api.ApiClient;

class StatRankLoadTask extends AsyncTask<Void, Void, StatResult> {

    final StatRankFragment fragment;

    StatRankLoadTask(StatRankFragment fragment) {
        this.fragment = fragment;
    }

    protected StatResult loadStat(Void... params) {
        StatPara statPara = new StatPara();
        // setStatMonth(false) is set explicitly here, while MyRankLoadTask leaves it unset.
        statPara.setStatMonth(false);
        statPara.setStatType((byte) 1);
        statPara.setUserId(StreamApp.getInstance().getLoginUserId());
        return ApiClient.getStatResult(statPara);
    }

    protected void showStat(StatResult statResult) {
        int rank;
        if (statResult != null) {
            String rankLabel;
            if (statResult.getMine() != null) {
                rank = statResult.getMine().getRank();
                // Ranks 0 to 10 hide the own row. For example, rank 7 hides it, while rank 11 or
                // -1 shows it.
                if (rank < 0 || rank > 10) {
                    fragment.myRankLayout.setVisibility(View.VISIBLE);
                    rankLabel = String.valueOf(rank);
                    // A negative rank is shown as a dash.
                    if (rank < 0) {
                        rankLabel = "-";
                    }
                    fragment.rankText.setText(rankLabel);
                    fragment.nameText.setText(StreamApp.getInstance().getAccountName());
                    fragment.scoreText.setText(statResult.getMine().toString());
                    // This task wires up the click listener and arrow only in this branch, so it
                    // never makes a hidden row clickable.
                    fragment.myRankLayout.setClickable(true);
                    fragment.myRankLayout.setOnClickListener(fragment);
                    fragment.arrowImage.setVisibility(View.VISIBLE);
                } else {
                    fragment.myRankLayout.setVisibility(View.GONE);
                }
            } else {
                fragment.myRankLayout.setVisibility(View.GONE);
            }
            // The rows reach the adapter and the list is redrawn before the count check, so the
            // check sees the new rows.
            fragment.adapter.addResults(statResult);
            fragment.adapter.notifyDataSetChanged();
            // An empty list or a null result shows emptyView, not loadingView.
            if (fragment.adapter.getCount() != 0) {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                return;
            }
            fragment.loadingView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // A null result hides the own row and shows emptyView.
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
