package com.dalvilia.streamgo.tasks;

import android.os.Build;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.HttpReply;
import com.dalvilia.streamgo.entity.RegInfo;

public class RegisterRetryTask implements Runnable {

	@Override
	public void run() {
		if(!StreamApp.getInstance().getSettings().isAccountInvalid()){
			RegInfo regInfo = new RegInfo();
			
			regInfo.setImei(StreamApp.getInstance().getImei());
			regInfo.setToken(StreamApp.getInstance().getToken());
			regInfo.setPhone(StreamApp.getInstance().getPhone());
			regInfo.setVersion(StreamApp.getInstance().getVersionName());
			regInfo.setBrand(Build.BRAND);
			regInfo.setOsType((byte) 1);
			regInfo.setDeviceToken(StreamApp.getInstance().getDeviceToken());
			
			long sleepMs = 1000;
			int retryTimes = 0;			
			HttpReply reply;
			
			reply = ApiClient.register(regInfo);
			
			while ((!reply.isSuccess()) && retryTimes < 3) {
				
				try {
					Thread.sleep(sleepMs);
				} catch (Exception e) {
				}
				
				reply = ApiClient.register(regInfo);
				
				retryTimes++;
				
				sleepMs = retryTimes * 2 * 1000;
				
			}
		}
	}

}
