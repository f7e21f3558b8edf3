/*
 * Shows the logged-in user's stored discoveries in a paged list, loading one page at a time
 * through DiscoveryLoadTask and a scroll listener. The paging fields and the refreshing flag are
 * shared with the task: refreshing marks a full reload that resets paging and recomputes maxPage
 * from the total. onCreateView starts the first reload, and onResume and onAction reload when the
 * account changed or settings flagged a change. Tapping an item opens a screen by its type, and
 * tapping a new non-share item marks it read and broadcasts the change.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.ActionListener;
import com.dalvilia.streamgo.adapter.DiscoveryAdapter;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Discovery;

import java.util.Locale;

/*******************************************
 * Discovery list, refreshed again when the settings ask for it.
 * Using Intent with action com.dalvilia.streamgo.action.DISCOVERY_CHANGED to announce read discoveries.
 *
 */
public class DiscoveryFragment extends Fragment implements AdapterView.OnItemClickListener, ActionListener {
	DiscoveryAdapter adapter;
	private ListView listView;
	View emptyView;
	View loadingView;
	
	private View footerView;
	TextView footerLabel;
	
    private DiscoveryLoadTask loadTask;
	/**
	 * Stays 0 until a refresh finishes, so hasMorePages is false while the first load runs, since
	 * currentPage is already 1 by then.
	 */
	int maxPage = 0;
	int currentPage = 0;
	int pageSize = 15;
	/**
	 * Set true before loadNextPage to request a full reload. The task reads it in onPreExecute and
	 * clears it in onPostExecute.
	 */
	boolean refreshing = false;
	private int userId;
	
    final void loadNextPage() {
    	// Starts a task only when none is running. A finished or never-created task is replaced,
    	// because an AsyncTask instance can execute only once.
    	if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
    		loadTask = new DiscoveryLoadTask(this);
    		loadTask.execute();
    	}
    }
    
    final boolean hasMorePages() {
    	return currentPage < maxPage;
    }
    
    /**
     * Runs only after the views exist. It reloads when the account changed, or when stored
     * discoveries exist and settings ask for a refresh, and clears that flag first so a refresh
     * happens once.
     */
    private void autoRefresh() {
    	if (adapter != null && emptyView != null && loadingView != null) {
        	//已经加载完毕
            boolean hasDiscoveries = StreamApp.getInstance().getRecordDao().hasDiscoveries(
                    StreamApp.getInstance().getLoginUserId());
        	// 换了账号也重新加载
        	if (userId != StreamApp.getInstance().getLoginUserId() || hasDiscoveries && StreamApp.getInstance().getSettingsStore().isDiscoveryChanged()) {
        		userId = StreamApp.getInstance().getLoginUserId();
        		StreamApp.getInstance().getSettingsStore().setDiscoveryChanged(false);
    			refreshing = true;
    			loadNextPage();
        	}
    	}
    }
    
    /**
     * Ceiling of total / pageSize, never below 1. With pageSize 15: total 31 gives 2 with
     * remainder 1, so 3; total 30 gives 2; total 0 or 15 gives 1.
     */
    int pageCount(int total) {
    	int count = 1;
    	if (total > pageSize) {
    		count = total / pageSize;
    		int rest = total % pageSize;
    		if (rest != 0) count++;
    	}
    	return count;
    }
    
    @SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View screen = inflater.inflate(R.layout.fragment_discover, container, false);
        
		emptyView = screen.findViewById(R.id.v_no_discovery);
        loadingView = screen.findViewById(R.id.v_loading_discovery);

        footerView = inflater.inflate(R.layout.item_data_loading, null);
        footerLabel = (TextView) footerView.findViewById(R.id.tv_data_loading);
        
        listView = (ListView) screen.findViewById(R.id.lst_discovery);
        adapter = new DiscoveryAdapter(getActivity());
        listView.setEmptyView(emptyView);   
        // The second call replaces the first, so the list hides only while loadingView stands in.
        // emptyView's visibility is set by hand here and in the load task.
        listView.setEmptyView(loadingView);
        listView.addFooterView(footerView);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new DiscoveryScrollListener(this));
        
        emptyView.setVisibility(View.GONE);
        // Starts in the loading state. Setting refreshing makes the first task reset paging and
        // compute maxPage.
        loadingView.setVisibility(View.VISIBLE);
        refreshing = true;
        // Recorded so autoRefresh can detect a later account switch.
        userId = StreamApp.getInstance().getLoginUserId();
		loadNextPage();
        
        return screen;
	}
	
    @Override
    public void onAction() {
    	autoRefresh();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	onAction();
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Discovery discovery = adapter.getDiscovery(position);
		if (discovery != null) {
			// Records the tapped item's id app-wide before opening its screen.
			StreamApp.getInstance().setCurrentDiscoveryId(discovery.getId().longValue());
			Intent intent = null;
			// Type 0 opens the share screen with the item as JSON. Type 1 opens a web view at the
			// item URL with the login user id appended, so url "x" and user 42 give "x42". Type 2
			// shows the title and remark as text. Other types open nothing.
			switch (discovery.getTypeId()) {
			case 0: //分享
				intent = new Intent(getActivity(), ShareActivity.class);
				intent.putExtra("disc", discovery.toJson());
				break;
			case 1: //网址
				intent = new Intent(getActivity(), WebViewActivity.class);
	        	String url = String.format(Locale.CHINA, "%s%d", discovery.getUrl(), StreamApp.getInstance().getLoginUserId());
	        	intent.putExtra("title", discovery.getTitle());
	        	intent.putExtra("url", url);
				break;
			case 2: //文本
				intent = new Intent(getActivity(), TextViewActivity.class);
	        	intent.putExtra("title", discovery.getTitle());
	        	intent.putExtra("remark", discovery.getRemark());
				break;
			}
			if (intent != null) {
				startActivity(intent);
			}
			
			// Share items (type 0) are not marked read here. Any other new item is marked read in
			// the store and in the adapter, and the broadcast tells listeners that read state
			// changed.
			if (discovery.isNew() && discovery.getTypeId().byteValue() != 0) {
				//已访问
				StreamApp.getInstance().getRecordDao().markDiscoveryRead(discovery);
				adapter.markAsRead(position);
				adapter.notifyDataSetChanged();
            	Intent read = new Intent();
            	read.setAction("com.dalvilia.streamgo.action.DISCOVERY_CHANGED");
            	StreamApp.getInstance().sendBroadcast(read);
			}
		}
	}
}
