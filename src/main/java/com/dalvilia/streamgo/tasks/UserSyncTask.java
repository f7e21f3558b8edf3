/*
 * Refreshes the cached user's level, score, money and bonus from the server and persists the
 * updated user info. Unlike the other tasks here, it runs without checking the relogin flag. A
 * null user leaves everything unchanged.
 */
package com.dalvilia.streamgo.tasks;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.User;

public class UserSyncTask implements Runnable {

	@Override
	public void run() {
		User user = ApiClient.getUser(StreamApp.getInstance().getAccountName(), StreamApp.getInstance().getUserToken());
        if(user != null){
        	byte level = user.getLevel();
        	// The score is read through intValue before being widened to long.
        	long score = user.getScore().intValue();
        	double money = user.getMoney();
        	long bonus = user.getBonus();
        	
        	// Levels below 1 are stored as 1.
        	level = level >= 1 ? level : 1;
        	
        	StreamApp.getInstance().getUserInfo().setBonus(bonus);
        	StreamApp.getInstance().getUserInfo().setLevel(level);
        	StreamApp.getInstance().getUserInfo().setMoney(money);
        	StreamApp.getInstance().getUserInfo().setScore(score);
        	
        	StreamApp.getInstance().getSettingsStore().setUserInfo(StreamApp.getInstance().getUserInfo());
        }
	}

}
