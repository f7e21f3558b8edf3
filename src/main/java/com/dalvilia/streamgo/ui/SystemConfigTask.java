package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.entity.SystemConfiguration;

/*******************************************
 * Fetch system configurations from server.
 *
 */
public class SystemConfigTask extends AsyncTask<String, Void, SystemConfiguration> {
	final SplashActivity activity;
	
    public SystemConfigTask(SplashActivity activity) {
		this.activity = activity;
	}
	
    protected SystemConfiguration loadSystemConfiguration(String... params) {
    	return ApiClient.getSystemConfiguration();
    }

    /**
     * Runs on the UI thread. It marks config done and then tries to navigate; this is the second
     * gate alongside adFinished.
     */
    protected void applyConfiguration(SystemConfiguration config) {
    	activity.configLoaded = true;
    	activity.applyConfiguration(config);
    	activity.tryNavigate();
    }
	
    @Override
    protected SystemConfiguration doInBackground(String... params) {
    	return loadSystemConfiguration(params);
    }
    
    @Override
    protected void onPostExecute(SystemConfiguration result) {
    	applyConfiguration(result);
    }
    
    @Override
    protected void onPreExecute() {
    	// Reset before the request so navigation cannot proceed on stale state.
    	activity.configLoaded = false;
    }
}
