/*
 * Sends the device's registration record to the server and retries on failure, unless a relogin is
 * pending. The record is built from the same app and device fields the account check uses. There
 * are up to three retries after the first attempt, each preceded by a growing pause. The final
 * reply is not used.
 */
package com.dalvilia.streamgo.tasks;

import android.os.Build;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.HttpReply;
import com.dalvilia.streamgo.entity.RegInfo;

public class RegisterRetryTask implements Runnable {

	@Override
	public void run() {
		if(!StreamApp.getInstance().getSettingsStore().isUserNeedRelogin()){
			RegInfo regInfo = new RegInfo();
			
			regInfo.setImei(StreamApp.getInstance().getImei());
			regInfo.setToken(StreamApp.getInstance().getUserToken());
			regInfo.setPhone(StreamApp.getInstance().getAccountName());
			regInfo.setVersion(StreamApp.getInstance().getAppVersion());
			regInfo.setBrand(Build.BRAND);
			regInfo.setOsType((byte) 1);
			regInfo.setDeviceToken(StreamApp.getInstance().getPushToken());
			
			long sleepMs = 1000;
			int retryTimes = 0;			
			HttpReply reply;
			
			reply = ApiClient.submitRegInfo(regInfo);
			
			// Trace: first failure waits 1000 ms, then sleepMs becomes 2000 and 4000, and retries
			// stop when retryTimes reaches 3, giving at most four submissions.
			while ((!reply.isSuccess()) && retryTimes < 3) {
				
				try {
					// An exception from sleep is ignored and the retry still happens.
					Thread.sleep(sleepMs);
				} catch (Exception e) {
				}
				
				reply = ApiClient.submitRegInfo(regInfo);
				
				retryTimes++;
				
				sleepMs = retryTimes * 2 * 1000;
				
			}
		}
	}

}
