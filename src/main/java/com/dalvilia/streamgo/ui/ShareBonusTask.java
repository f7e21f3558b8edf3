/*
 * Loads the share title and remark from the server in the background, writes them onto the
 * activity's discovery, then enables the share button.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.entity.ShareBonus;

/*******************************************
 * Loading share bonus task.
 *
 */
class ShareBonusTask extends AsyncTask<String, Void, ShareBonus> { 
	final ShareBonusActivity activity;
	
    ShareBonusTask(ShareBonusActivity activity) {
		this.activity = activity;
	}
	
    protected ShareBonus loadShareBonus(String... params) {
    	ShareBonus bonus = ApiClient.getShareBonus();
    	// When the server returns null, params[0] and params[1] become the title and remark. The
    	// caller must pass both, and the button is enabled either way.
    	if (bonus == null) {
    		bonus = new ShareBonus();
    		bonus.setTitle(params[0]);
    		bonus.setRemark(params[1]);
    	}
    	return bonus;
    }

    protected void showShareBonus(ShareBonus bonus) {
    	activity.discovery.setShareTitle(bonus.getTitle());
    	activity.discovery.setRemark(bonus.getRemark());
    	activity.shareButton.setEnabled(true);
    }
	
    @Override
    protected ShareBonus doInBackground(String... params) {
    	return loadShareBonus(params);
    }
    
    @Override
    protected void onPostExecute(ShareBonus result) {
    	showShareBonus(result);
    }
}
