/*
 * Shows the account points rank list and links the user's own row to PayPointsDetailActivity.
 * onCreateView binds the own-rank row, the list and the loading and empty views, then starts
 * StatRankLoadTask. That task fills them on the UI thread and, when the row is shown, registers
 * this fragment as the row's click listener. onClick ignores which view was clicked and opens the
 * points detail screen.
 */
package com.dalvilia.streamgo.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.StatRankAdapter;

public class StatRankFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    StatRankAdapter adapter;

    LinearLayout myRankLayout;

    /**
     * The arrow on the own row, made visible by StatRankLoadTask together with the click listener.
     */
    ImageView arrowImage;

    TextView rankText;

    TextView nameText;

    TextView scoreText;

    private ListView listView;

    View loadingView;

    View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_rank, container, false);

        myRankLayout = (LinearLayout) rootView.findViewById(R.id.ly_rank_points_mine);
        arrowImage = (ImageView) myRankLayout.findViewById(R.id.iv_rank_more);
        rankText = (TextView) myRankLayout.findViewById(R.id.tv_rank_top);
        nameText = (TextView) myRankLayout.findViewById(R.id.tv_rank_account);
        scoreText = (TextView) myRankLayout.findViewById(R.id.tv_rank_value);
        // Shows the no-data text until the task fills the row.
        rankText.setText(getResources().getString(R.string.no_data));

        loadingView = rootView.findViewById(R.id.rank_account_list_empty);
        emptyView = rootView.findViewById(R.id.no_rank_account_found);

        listView = (ListView) rootView.findViewById(R.id.lstRankAccount);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Only the last setEmptyView call takes effect, so emptyView is the empty view.
        listView.setEmptyView(loadingView);
        listView.setEmptyView(emptyView);
        // loadingView is shown and emptyView hidden until the load task sets the final state.
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        adapter = new StatRankAdapter(getActivity());
        // Detail is enabled for this adapter, unlike in RankFragment.
        adapter.setDetailEnabled(true);
        listView.setAdapter(adapter);

        // The task starts after the adapter and views are assigned, because its result handler
        // uses them.
        new StatRankLoadTask(this).execute();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // v is not checked, so any view using this listener opens the points detail.
        Intent intent = new Intent(getActivity(), PayPointsDetailActivity.class);
        // startActivity(intent) launches the activity.
        startActivity(intent);
    }
}
