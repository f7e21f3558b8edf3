/*
 * Fetches a gift with ApiClient.getGift for the first Integer argument, off the UI thread. The
 * activity's progress bar is shown before the call and hidden after it. The result is stored in
 * activity.gift and then passed to the activity's showGift.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.entity.Gift;

/*******************************************
 * Loading gift task.
 *
 */
class ShakeGiftTask extends AsyncTask<Integer, Void, Gift> { 
	final ShakeActivity activity;
	
    ShakeGiftTask(ShakeActivity activity) {
		this.activity = activity;
	}
	
    protected Gift loadGift(Integer... params) {
    	return ApiClient.getGift(params[0]);
    }

    protected void showGift(Gift gift) {
        // Stored on the activity first, so it already holds this gift when showGift runs.
        activity.gift = gift;
        activity.progressBar.setVisibility(View.GONE);
        activity.showGift(activity.gift);
    }
	
    @Override
    protected Gift doInBackground(Integer... params) {
    	return loadGift(params);
    }
    
    @Override
    protected void onPostExecute(Gift result) {
    	showGift(result);
    }
    
    @Override
    protected void onPreExecute() {
    	activity.progressBar.setVisibility(View.VISIBLE);
    }
}
