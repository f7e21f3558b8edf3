/*
 * Reads the login user's untyped discoveries from the local store and takes the first one. On the
 * UI thread, it records that item as current, opens the share screen with it as JSON and finishes
 * this activity. With no item, it hides the loading layout and shows the loading text instead. The
 * activity's loading flag is true from onPreExecute until the result is handled.
 */
package com.dalvilia.streamgo.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Discoveries;
import com.dalvilia.streamgo.entity.Discovery;

/*******************************************
 * Loading first discovery for share bonus.
 *
 */
class ShareBonusLoadingTask extends AsyncTask<String, Void, Discovery> {
	final ShareBonusLoadingActivity activity;
	
    ShareBonusLoadingTask(ShareBonusLoadingActivity activity) {
		this.activity = activity;
	}
	
    protected Discovery loadDiscovery(String... params) {
    	Discoveries discoveries = StreamApp.getInstance().getRecordDao().listUntypedDiscoveries(
    			StreamApp.getInstance().getLoginUserId().intValue());
    	// An empty list yields null, which showDiscovery treats as nothing to share.
    	if (discoveries.getItems().size() != 0) {
        	return discoveries.getItems().get(0);
    	} else {
    		return null;
    	}
    }

	protected void showDiscovery(Discovery discovery) {
    	if (discovery != null) {
        	StreamApp.getInstance().setCurrentDiscoveryId(discovery.getId().longValue());
        	Intent intent = new Intent(activity, ShareActivity.class);
    		intent.putExtra("disc", discovery.toJson());
    		activity.startActivity(intent);
    		activity.finish();
    	} else {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.loadingText.setVisibility(View.VISIBLE);
    	}
    	// Cleared on both branches; on success this happens after finish was requested.
    	activity.loading = false;
    }
	
    @Override
    protected Discovery doInBackground(String... params) {
    	return loadDiscovery(params);
    }
    
    @Override
    protected void onPostExecute(Discovery result) {
    	showDiscovery(result);
    }
    
    @Override
    protected void onPreExecute() {
    	activity.loading = true;
    }
}
