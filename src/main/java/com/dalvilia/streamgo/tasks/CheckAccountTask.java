/*
 * Checks with the server whether the signed-in account still exists, skipping the check once a
 * relogin is already pending. A registration record is built from the app's stored identity and
 * device data and sent to ApiClient.checkUser. Only a failed reply with the message "no user
 * found" counts as a change. In that case the relogin flag is set and an ACCOUNT_CHANGED broadcast
 * goes out.
 */
package com.dalvilia.streamgo.tasks;

import android.content.Intent;
import android.os.Build;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.HttpReply;
import com.dalvilia.streamgo.entity.RegInfo;

public class CheckAccountTask implements Runnable {

	@Override
	public void run() {
		// Once the flag is true this task and the other relogin-gated tasks do nothing until
		// something clears it.
		if(!StreamApp.getInstance().getSettingsStore().isUserNeedRelogin()){
			RegInfo regInfo = new RegInfo();
    		
			regInfo.setImei(StreamApp.getInstance().getImei());
			regInfo.setToken(StreamApp.getInstance().getUserToken());
			regInfo.setPhone(StreamApp.getInstance().getAccountName());
			regInfo.setVersion(StreamApp.getInstance().getAppVersion());
			regInfo.setBrand(Build.BRAND);
			// The OS type is sent as the fixed value 1.
			regInfo.setOsType((byte) 1);
			regInfo.setDeviceToken(StreamApp.getInstance().getPushToken());
			
			HttpReply reply = ApiClient.checkUser(regInfo);

			// only a failed reply reporting a missing user marks the account as changed
			boolean hasChanged = !reply.isSuccess() && reply.getMessage() != null && reply.getMessage().equals("no user found");
			
			// Written on every checked run, so a normal reply rewrites the flag as false.
			StreamApp.getInstance().getSettingsStore().setUserNeedRelogin(hasChanged);
			
			if(hasChanged){
				Intent intent = new Intent();
				intent.setAction("com.dalvilia.streamgo.action.ACCOUNT_CHANGED");
				StreamApp.getInstance().sendBroadcast(intent);
			}
		}
	}

}
