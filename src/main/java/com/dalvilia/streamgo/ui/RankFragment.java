/*
 * Shows the user rank list. onCreateView inflates the layout, binds the own-rank row views and the
 * list, and starts MyRankLoadTask. That task later fills these package-visible fields on the UI
 * thread. loadingView stays visible until the task hides it and shows either the list or
 * emptyView.
 */
package com.dalvilia.streamgo.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.StatRankAdapter;

public class RankFragment extends Fragment {

    private View rootView;

    StatRankAdapter adapter;

    /**
     * The own-rank row, which MyRankLoadTask shows only when the rank is negative or above 10.
     */
    LinearLayout myRankLayout;

    TextView rankText;

    TextView nameText;

    TextView scoreText;

    private ListView listView;

    View loadingView;

    View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_people_rank, container, false);

        myRankLayout = (LinearLayout) rootView.findViewById(R.id.ly_rank_people_mine);
        rankText = (TextView) myRankLayout.findViewById(R.id.tv_rank_top);
        nameText = (TextView) myRankLayout.findViewById(R.id.tv_rank_account);
        scoreText = (TextView) myRankLayout.findViewById(R.id.tv_rank_value);
        // Shows the no-data text until the task fills the row.
        rankText.setText(getResources().getString(R.string.no_data));

        loadingView = rootView.findViewById(R.id.rank_people_list_empty);
        emptyView = rootView.findViewById(R.id.no_rank_people_found);

        listView = (ListView) rootView.findViewById(R.id.lstRankPeople);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The second call replaces the first, so only emptyView acts as the list's empty view.
        listView.setEmptyView(loadingView);
        listView.setEmptyView(emptyView);
        // Visibility is set by hand, so loadingView shows and emptyView stays hidden until the
        // task sets both.
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        adapter = new StatRankAdapter(getActivity());
        // Detail is disabled for this list, unlike in StatRankFragment.
        adapter.setDetailEnabled(false);
        listView.setAdapter(adapter);

        // The task starts last, after the adapter and views exist, because its result handler
        // writes to all of them.
        new MyRankLoadTask(this).execute();
        return rootView;
    }

}
