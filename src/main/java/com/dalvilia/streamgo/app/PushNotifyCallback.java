/*
 * Handles an incoming push notification. It parses the content into a PushInfo, saves its remark
 * as the notification text, then uses the code to choose at most one sync task to queue on the
 * AppEventBus worker thread.
 */
package com.dalvilia.streamgo.app;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.dalvilia.streamgo.entity.PushInfo;
import com.dalvilia.streamgo.tasks.CheckAccountTask;
import com.dalvilia.streamgo.tasks.CheckVersionTask;
import com.dalvilia.streamgo.tasks.DiscoveryTask;
import com.dalvilia.streamgo.tasks.GoodsSyncTask;
import com.dalvilia.streamgo.tasks.UserSyncTask;

class PushNotifyCallback implements XGPushNotifactionCallback {
	
	final StreamApp app;
	
	PushNotifyCallback(StreamApp app) {
		this.app = app;
	}

	@Override
	public void handleNotify(XGNotifaction notification) {
		String content = notification.getContent();
		PushInfo pushInfo = new PushInfo();
		pushInfo.toObject(content);
		
		StreamApp.getInstance().getSettingsStore().setNotifyContent(pushInfo.getRemark());
		
		// Code 1 resets the discovery notice flag before refreshing discovery. Code 4 overwrites
		// the just-saved remark with a fixed account-change message. An unknown code only stores
		// the remark.
		switch (pushInfo.getCode()) {
		case 1:
			StreamApp.getInstance().getSettingsStore().setDiscoveryNoticeShow(0);
			AppEventBus.getInstance().post(new DiscoveryTask());
			break;
		case 2:
			AppEventBus.getInstance().post(new CheckVersionTask());
			break;
		case 3:
			AppEventBus.getInstance().post(new GoodsSyncTask());
			break;
		case 4:
			StreamApp.getInstance().getSettingsStore().setNotifyContent("账户信息有变动");
			AppEventBus.getInstance().post(new UserSyncTask());
			break;
		case 5:
			AppEventBus.getInstance().post(new CheckAccountTask());
			break;
		default:
			break;
		}
	}

}
