package com.dalvilia.streamgo.tasks;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.User;

public class UserSyncTask implements Runnable {

	@Override
	public void run() {
		User user = ApiClient.getUser(StreamApp.getInstance().getPhone(), StreamApp.getInstance().getToken());
        if(user != null){
        	byte level = user.getLevel();
        	long score = user.getScore().intValue();
        	double money = user.getMoney();
        	long bonus = user.getBonus();
        	
        	level = level >= 1 ? level : 1;
        	
        	StreamApp.getInstance().getCurrentUser().setBonus(bonus);
        	StreamApp.getInstance().getCurrentUser().setLevel(level);
        	StreamApp.getInstance().getCurrentUser().setMoney(money);
        	StreamApp.getInstance().getCurrentUser().setScore(score);
        	
        	StreamApp.getInstance().getSettings().saveCurrentUser(StreamApp.getInstance().getCurrentUser());
        }
	}

}
