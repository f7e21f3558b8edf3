/*
 * Replaces the local goods table with the server's list when the server's goods version differs
 * from the stored one, then broadcasts a goods-changed action.
 */
package com.dalvilia.streamgo.tasks;

import android.content.Intent;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.GoodsArray;

public class GoodsSyncTask implements Runnable {

	@Override
	public void run() {
		String currVersion = StreamApp.getInstance().getSettingsStore().getGoodsVersion();
		String newVersion = ApiClient.getNewVersionInfo("goods");
		if(!AppUtil.isEmpty(newVersion)){
			// The stored version must be non-null here.
			if(!currVersion.equals(newVersion)){
				GoodsArray array = ApiClient.getGoodsList("", -1, -1);
				if(array != null){
					StreamApp.getInstance().getRecordDao().clearGoods();
					for(Goods item : array.getItems()){
						StreamApp.getInstance().getRecordDao().saveGoods(item);
					}
					
					// The version is saved only after the goods are written, so a null list keeps
					// the old version and the next run tries again.
					StreamApp.getInstance().getSettingsStore().setGoodsVersion(newVersion);
					
					Intent intent = new Intent();       
	    			intent.setAction("com.dalvilia.streamgo.action.GOODS_CHANGED");
	    			StreamApp.getInstance().sendBroadcast(intent);
				}
			}
		}
	}

}
