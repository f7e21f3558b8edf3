/*
 * Downloads the logged-in user's phone list once and stores each entry locally, skipping while a
 * relogin is pending or when phones are already stored.
 */
package com.dalvilia.streamgo.tasks;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.UserPhone;
import com.dalvilia.streamgo.entity.UserPhoneArray;

public class SyncUserPhonesTask implements Runnable {

	@Override
	public void run() {
		if(!StreamApp.getInstance().getSettingsStore().isUserNeedRelogin()){
			int userId = StreamApp.getInstance().getLoginUserId();
			
			if(!StreamApp.getInstance().getRecordDao().hasPhones(userId)){
				// user not sync yet
				UserPhoneArray array = ApiClient.getUserPhones(userId);
				// A null reply stores nothing, so the next run tries again because hasPhones stays
				// false.
				if(array != null){
					for(UserPhone item : array.getItems()){
						StreamApp.getInstance().getRecordDao().savePhone(item);
					}
				}
			}
			
		}
	}

}
