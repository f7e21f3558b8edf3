package com.dalvilia.streamgo.tasks;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.UserPhone;
import com.dalvilia.streamgo.entity.UserPhoneArray;

public class SyncUserPhonesTask implements Runnable {

	@Override
	public void run() {
		if(!StreamApp.getInstance().getSettings().isAccountInvalid()){
			int userId = StreamApp.getInstance().getUserId();
			
			if(!StreamApp.getInstance().getDatabase().hasUserPhones(userId)){
				// user not sync yet
				UserPhoneArray array = ApiClient.getUserPhones(userId);
				if(array != null){
					for(UserPhone item : array.getItems()){
						StreamApp.getInstance().getDatabase().saveUserPhone(item);
					}
				}
			}
			
		}
	}

}
