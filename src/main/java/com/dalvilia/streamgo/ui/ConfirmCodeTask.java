/*
 * Fetches a code string with ApiClient.getCustomerContact off the UI thread, using the first
 * execute argument. Back on the UI thread, it hands a non-empty result to the activity's
 * returnCode. Otherwise it hides the loading layout and shows the failure text.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.AppUtil;

/*******************************************
 * Get confirm code from server.
 *
 */
class ConfirmCodeTask extends AsyncTask<String, Void, String> { 
	final GetConfirmCodeActivity activity;
	
    ConfirmCodeTask(GetConfirmCodeActivity activity) {
		this.activity = activity;
	}
	
    protected String loadConfirmCode(String... params) {
    	return ApiClient.getCustomerContact(params[0]);
    }
    
    protected void handleConfirmCode(String code) {
    	// Cleared on both outcomes, before either success or failure is handled.
    	activity.requestingCode = false;
    	if (!AppUtil.isEmpty(code)) {
			activity.returnCode(code);
    	} else {
    		activity.loadingLayout.setVisibility(View.GONE);
    		activity.failureText.setVisibility(View.VISIBLE);
    	}
    }
	
    @Override
    protected String doInBackground(String... params) {
    	return loadConfirmCode(params);
    }
    
    @Override
    protected void onPostExecute(String result) {
    	handleConfirmCode(result);
    }
}
