/*
 * Compares the server's published app version with the running one and records what it finds in
 * the settings store. The must-update flag is cleared first, so it stays false when no version can
 * be fetched. When the versions differ, the server data is stored and an APK_VERSION_CHANGED
 * broadcast is sent. Otherwise only the server version string is saved.
 */
package com.dalvilia.streamgo.tasks;

import android.content.Intent;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Version;

public class CheckVersionTask implements Runnable{
	@Override
	public void run() {
		StreamApp.getInstance().getSettingsStore().setApkMustUpdate(false);
		
		Version ver = ApiClient.getVersion();
		if(ver != null){
			if(!ver.getVersion().equals(StreamApp.getInstance().getAppVersion())){
				StreamApp.getInstance().getSettingsStore().setApkMustUpdate(ver.isMustUpdate());
				StreamApp.getInstance().getSettingsStore().setApkVersionServer(ver.getVersion());
				
				// The previously saved update info is a JSON string and is parsed into a Version
				// for comparison.
				String currVer = StreamApp.getInstance().getSettingsStore().getApkUpdateInfo();
				Version storedVersion = new Version();
				// If the saved info does not parse, the notify counter is left as it is.
				if(storedVersion.toObject(currVer)){
					if(!storedVersion.getVersion().equals(ver.getVersion())){
						// A newer server version than the one last saved resets the notify counter
						// to 0.
						StreamApp.getInstance().getSettingsStore().setHasNotifyApkUpdated(0);
					}
				}
				
				// Replaces the saved info only after the comparison above, which needs the old
				// value.
				StreamApp.getInstance().getSettingsStore().setApkUpdateInfo(ver.toJson());
				
				Intent intent = new Intent();
				intent.setAction("com.dalvilia.streamgo.action.APK_VERSION_CHANGED");
				
				StreamApp.getInstance().sendBroadcast(intent);
			}
			else{
				StreamApp.getInstance().getSettingsStore().setApkVersionServer(ver.getVersion());
			}
		}
	}

}
