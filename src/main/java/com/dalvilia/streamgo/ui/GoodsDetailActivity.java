/*
 * Paged list of goods records loaded in the background by GoodsDetailLoadTask, with a footer row
 * showing load status. loadMore starts a new task only if none is running, so
 * GoodsDetailScrollListener can call it repeatedly without starting parallel loads. The paging
 * fields currentPage, totalPages, pageSize and refreshing are package-visible. onCreate shows the
 * loading view, sets refreshing and triggers the first load.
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
import com.dalvilia.streamgo.adapter.GoodsRecordAdapter;

public class GoodsDetailActivity extends Activity 
{
	int totalPages = 0;
	int currentPage = 1;
	int pageSize = 15;
	
	boolean refreshing = false;
	View emptyView, loadingView;
	private View footerView;
	TextView footerText;
	private ListView goodsList;
	GoodsRecordAdapter goodsAdapter;
	
	private GoodsDetailLoadTask loadTask;
	
	final void loadMore(){
		// The null check covers the first call; a finished or still pending task is replaced by a
		// new one.
		if(loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING)
		{
			loadTask = new GoodsDetailLoadTask(this);
			loadTask.execute();
		}
	}
	
	/**
	 * Before any load, currentPage 1 and totalPages 0 give false; with currentPage 3 and
	 * totalPages 3 it gives true.
	 */
	final boolean hasNextPage(){
		return currentPage <= totalPages;
	}
	
	public void onBack(View view) {
		finish();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        
        goodsAdapter = new GoodsRecordAdapter(this);

        // 配置列表状态控件
        loadingView = findViewById(R.id.pay_points_list_empty);
        emptyView = findViewById(R.id.no_pay_points_found);
        
        // 初始化列表底部控件Footer
        footerView = LayoutInflater.from(this).inflate(R.layout.item_data_loading, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_data_loading);

		goodsList = (ListView) findViewById(R.id.lst_pay_points);
        goodsList.addFooterView(footerView);
        // The selector is fully transparent, so tapped rows show no highlight.
        goodsList.setSelector(new ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00)));
		goodsList.setEmptyView(loadingView);
		// ListView holds a single empty view, so this call replaces loadingView, and the loading
		// view's visibility is set by hand below.
		goodsList.setEmptyView(emptyView);
        goodsList.setAdapter(goodsAdapter);
        goodsList.setOnScrollListener(new GoodsDetailScrollListener(this));
        
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // refreshing is set before the first loadMore so that it is already true while that load
        // runs.
        refreshing = true;
        
        loadMore();
	}

}
