/*
 * Builds a registration record from the activity's phone field plus the app's stored user token
 * and device identifier. It then sends the record with ApiClient.checkImei on this background
 * thread and does not read any response.
 */
package com.dalvilia.streamgo.ui;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.RegInfo;

/*******************************************
 * Submit phone number change.
 *
 */
class ChangePhoneSubmitThread extends Thread { 
	final ChangePhoneActivity activity;
	
    ChangePhoneSubmitThread(ChangePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() { 
		RegInfo reg = new RegInfo();
		reg.setPhone(activity.phone);
		reg.setToken(StreamApp.getInstance().getUserToken());
		reg.setImei(StreamApp.getInstance().getImei());
    	ApiClient.checkImei(reg);
    }
}
