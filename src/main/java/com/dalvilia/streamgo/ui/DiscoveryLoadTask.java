/*
 * Loads one page of the user's stored discoveries for DiscoveryFragment, writing the fragment's
 * paging fields directly. onPreExecute either resets paging and the list for a refresh, or shows
 * the footer. doInBackground advances currentPage and reads that page. onPostExecute appends the
 * items and, on a refresh, recomputes maxPage, picks the empty or content view, and broadcasts
 * DISCOVERY_NEW when unseen items exist.
 */
package com.dalvilia.streamgo.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Discoveries;

/********************************************
 * Load of discoveries.
 * Using Intent with action com.dalvilia.streamgo.action.DISCOVERY_NEW to announce
 * discoveries that have not been seen yet.
 *
 */
class DiscoveryLoadTask extends AsyncTask<Void, Void, Discoveries> { 
	final DiscoveryFragment fragment;
	
    DiscoveryLoadTask(DiscoveryFragment fragment) {
		this.fragment = fragment;
	}
	
    protected Discoveries loadPage(Void... params) {
        // Incremented before the query, so pages are 1-based: after a refresh resets it to 0, the
        // first read is page 1.
        fragment.currentPage++;
        return StreamApp.getInstance().getRecordDao().pageDiscoveries(
                StreamApp.getInstance().getLoginUserId(),
                fragment.currentPage,
                fragment.pageSize);
    }
    
    protected void showPage(Discoveries discoveries) {
    	fragment.adapter.addDiscoveries(discoveries);
    	fragment.adapter.notifyDataSetChanged();
        
    	if (fragment.refreshing) {
    		fragment.refreshing = false;

            //刷新后
            fragment.maxPage = fragment.pageCount(discoveries.getTotal());
            // Counted after appending, so a refresh that returns no items shows the empty view.
            if (fragment.adapter.getCount() != 0) {
                //发现页面有数据
                fragment.emptyView.setVisibility(View.GONE);
                fragment.loadingView.setVisibility(View.GONE);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.loadingView.setVisibility(View.GONE);
            }

            // seen is true when the store holds no new discoveries. The broadcast is sent only on
            // a refresh, never for later pages.
            boolean seen = !StreamApp.getInstance().getRecordDao().hasNewDiscoveries(
                    StreamApp.getInstance().getLoginUserId());
    		if (!seen) {
            	//广播有新发现
    			Intent intent = new Intent();
    			intent.setAction("com.dalvilia.streamgo.action.DISCOVERY_NEW");
    			StreamApp.getInstance().sendBroadcast(intent);
    		}
    	} else {
    		// A non-refresh load only hides the footer that onPreExecute showed.
    		fragment.footerLabel.setVisibility(View.GONE);
    	}
    }
	
    @Override
    protected Discoveries doInBackground(Void... params) {
    	return loadPage(params);
    }
    
    @Override
    protected void onPostExecute(Discoveries result) {
    	showPage(result);
    }
    
    @Override
    protected void onPreExecute() { 
    	if (fragment.refreshing) {
    		fragment.currentPage = 0;
    		fragment.maxPage = 0;
    		fragment.adapter.clear();
    		fragment.adapter.notifyDataSetChanged();
            fragment.emptyView.setVisibility(View.GONE);
            fragment.loadingView.setVisibility(View.VISIBLE);
    	} else {
            fragment.footerLabel.setVisibility(View.VISIBLE);
    	}
    }
}
