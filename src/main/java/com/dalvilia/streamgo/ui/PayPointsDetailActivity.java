/*
 * Paged list of points records: onCreate wires the list with a footer and a scroll listener, marks
 * loading and starts the first PointsLoadTask. Paging state lives in package-visible fields, and
 * hasMore is false whenever currentPage has reached totalPages, including the initial 0 of 0.
 * startLoadTask runs at most one task at a time and builds a new one for each load.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.DataDetailAdapter;
import com.dalvilia.streamgo.api.LoggerFactory;

/*******************************************
 * 积分明细
 *
 */
public class PayPointsDetailActivity extends Activity {
	org.apache.log4j.Logger log = LoggerFactory.getLogger(PayPointsDetailActivity.class);

	/**
	 * Paging counters; both start at 0, so hasMore reports nothing more until totalPages is
	 * raised.
	 */
	int pageSize = 20;
	int currentPage = 0;
	int totalPages = 0;

	boolean loading = false;
	View loadingView, emptyView;
	private View footerView;
	TextView footerLabel;
	private ListView pointsList;
	DataDetailAdapter pointsAdapter;

	private PointsLoadTask loadTask;

	final void startLoadTask() {
		if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new PointsLoadTask(this);
			loadTask.execute();
		}
	}

	final boolean hasMore() {
		return currentPage < totalPages;
	}

	public void onBack(View view) {
		finish();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_points_detail);

		pointsAdapter = new DataDetailAdapter(this);

		// 配置列表状态控件
		loadingView = findViewById(R.id.pay_points_list_empty);
		emptyView = findViewById(R.id.no_pay_points_found);

		// 初始化列表底部控件Footer
		footerView = LayoutInflater.from(this).inflate(R.layout.item_data_loading, null);
		footerLabel = (TextView) footerView.findViewById(R.id.tv_data_loading);
		footerLabel.setVisibility(View.GONE);

		pointsList = (ListView) findViewById(R.id.lst_pay_points);
		// A fully transparent selector, so tapping a row shows no highlight.
		pointsList.setSelector(new ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00)));
		// The footer is added before setAdapter, which older ListView versions require.
		pointsList.addFooterView(footerView);
		pointsList.setAdapter(pointsAdapter);
		pointsList.setOnScrollListener(new PointsScrollListener(this));

		loading = true;
		startLoadTask();
	}

}
