/*
 * Pulls discovery items for the logged-in user, stores every one locally and then tells the UI
 * what changed. It is skipped while a relogin is pending. Flags are raised for new items of type 4
 * and type 0. Type 0 resets the sync progress. The user's level, score, money and bonus are then
 * refreshed from the server into the shared user info and persisted. Exactly one broadcast
 * follows: SCORE_CHANGED if a new type 4 item was seen, otherwise DISCOVERY_CHANGED.
 */
package com.dalvilia.streamgo.tasks;

import android.content.Intent;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Discoveries;
import com.dalvilia.streamgo.entity.Discovery;
import com.dalvilia.streamgo.entity.RequestParas;
import com.dalvilia.streamgo.entity.User;

public class DiscoveryTask implements Runnable {

	@Override
	public void run() {
		if(!StreamApp.getInstance().getSettingsStore().isUserNeedRelogin()){
	        RequestParas request = new RequestParas();
	        request.setToken(StreamApp.getInstance().getUserToken());
	        request.setUserId(StreamApp.getInstance().getLoginUserId());
	        
	        int startFlag = 1;
			// The start flag is 0 when nothing is stored yet for this user and 1 otherwise.
			if(!StreamApp.getInstance().getRecordDao().hasDiscoveries(request.getUserId().intValue())){
	        	// no old value specified yet
				startFlag = 0;
	        }

	        Discoveries result = ApiClient.getDiscoveries(startFlag, request);
	        
	        boolean needSync = false;
	    	boolean needUpdateScoreStatus = false;
	    	
	        // A null or empty result ends the run with no save, no user refresh and no broadcast.
	        if(result == null || result.getItems().size() == 0) {	        	
	        	return;
	        }
	        
	        for(Discovery d : result.getItems()){
	        	// Only items marked new can raise a flag, but every item, new or not, is saved
	        	// below.
	        	if(d.isNew()){
	        		if(d.getTypeId().byteValue() == 4){
	        			needUpdateScoreStatus = true;
	        		}
	        		if(d.getTypeId().byteValue() == 0){
	        			needSync = true;
	        		}
	        	}
	        	StreamApp.getInstance().getRecordDao().saveDiscovery(d);
	        }
	        
	        // The intent is created here, but its action is set only at the end, after the flags
	        // are known.
	        Intent intent = new Intent();
	        
	        if (needSync) {
	        	// Sync progress goes back to 0 and the check time becomes the current Unix time in
	        	// seconds.
	        	StreamApp.getInstance().getSettingsStore().setSyncProgress(0);
				StreamApp.getInstance().getSettingsStore().setUserdataCheckTime(DateUtil.getNowUnixTime().intValue());
			}
	        
	        User user = ApiClient.getUser(StreamApp.getInstance().getAccountName(), StreamApp.getInstance().getUserToken());
	        // If fetching the user fails, the cached user info is left unchanged, but the
	        // broadcast is still sent.
	        if(user != null){
	        	byte level = user.getLevel();
	        	// The score is read through intValue and then widened to long.
	        	long score = user.getScore().intValue();
	        	double money = user.getMoney();
	        	long bonus = user.getBonus();
	        	
	        	// The level is clamped to at least 1, so a level of 0 from the server is stored as
	        	// 1.
	        	level = level >= 1 ? level : 1;
	        	
	        	StreamApp.getInstance().getUserInfo().setBonus(bonus);
	        	StreamApp.getInstance().getUserInfo().setLevel(level);
	        	StreamApp.getInstance().getUserInfo().setMoney(money);
	        	StreamApp.getInstance().getUserInfo().setScore(score);
	        	
	        	StreamApp.getInstance().getSettingsStore().setUserInfo(StreamApp.getInstance().getUserInfo());
	        }
			
			if(needUpdateScoreStatus){
				// The stored tip text is marked as not yet shown, so it can be presented.
				StreamApp.getInstance().getSettingsStore().setSysTips("您的积分有变动哦，快去发现中查看吧");
				StreamApp.getInstance().getSettingsStore().setHasNoticeSysTips(false);
				intent.setAction("com.dalvilia.streamgo.action.SCORE_CHANGED");
			}
			else{
				intent.setAction("com.dalvilia.streamgo.action.DISCOVERY_CHANGED");
			}
            
			StreamApp.getInstance().sendBroadcast(intent);
			
			return;
		}
	}

}
