package com.dalvilia.streamgo.tasks;

import android.content.Intent;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Version;

public class CheckVersionTask implements Runnable{
	@Override
	public void run() {
		StreamApp.getInstance().getSettings().setMustUpdate(false);
		
		Version ver = ApiClient.getLatestVersion();
		if(ver != null){
			if(!ver.getVersion().equals(StreamApp.getInstance().getVersionName())){
				StreamApp.getInstance().getSettings().setMustUpdate(ver.isMustUpdate());
				StreamApp.getInstance().getSettings().setLatestVersion(ver.getVersion());
				
				String currVer = StreamApp.getInstance().getSettings().getVersionJson();
				Version v2 = new Version();
				if(v2.toObject(currVer)){
					if(!v2.getVersion().equals(ver.getVersion())){
						StreamApp.getInstance().getSettings().setVersionNoticeCount(0);
					}
				}
				
				StreamApp.getInstance().getSettings().setVersionJson(ver.toJson());
				
				Intent intent = new Intent();
				intent.setAction("com.dalvilia.streamgo.action.APK_VERSION_CHANGED");
				
				StreamApp.getInstance().sendBroadcast(intent);
			}
			else{
				StreamApp.getInstance().getSettings().setLatestVersion(ver.getVersion());
			}
		}
	}

}
