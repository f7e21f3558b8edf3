/*
 * Maps the app's broadcast actions onto the main activity. Discovery, new-discovery and update
 * actions become handler messages 0, 1 and 3. An account change triggers logout with the stored
 * relogin flag. Every other action sets the goods or discovery changed flag where it matches, lets
 * the current fragment react, asks for a badge refresh, and shows any pending notification text.
 */
package com.dalvilia.streamgo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.app.StreamApp;

public class MainActionReceiver extends BroadcastReceiver {

	final MainActivity activity;

	public MainActionReceiver(MainActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.dalvilia.streamgo.action.SHOW_DISCOVERY")) {
			activity.handler.sendEmptyMessage(0);
		} else if (intent.getAction().equals("com.dalvilia.streamgo.action.DISCOVERY_NEW")) {
			activity.handler.sendEmptyMessage(1);
		} else if (intent.getAction().equals("com.dalvilia.streamgo.action.ACCOUNT_CHANGED")) {
			activity.handleLogout(StreamApp.getInstance().getSettingsStore().isUserNeedRelogin());
		} else if (intent.getAction().equals("com.dalvilia.streamgo.action.APK_UPDATED")) {
			activity.handler.sendEmptyMessage(3);
		} else {
			if (intent.getAction().equals("com.dalvilia.streamgo.action.GOODS_CHANGED")) {
				StreamApp.getInstance().getSettingsStore().setGoodsChanged(true);
			}
			// Discovery and score changes share the same changed flag.
			if (intent.getAction().equals("com.dalvilia.streamgo.action.DISCOVERY_CHANGED") || intent.getAction().equals("com.dalvilia.streamgo.action.SCORE_CHANGED")) {
				StreamApp.getInstance().getSettingsStore().setDiscoveryChanged(true);
			}

			if (activity.currentFragment != null) {
				activity.currentFragment.onAction();
			}

			activity.handler.sendEmptyMessage(2);

			String status = StreamApp.getInstance().getSettingsStore().getNotifyContent();
			if (!AppUtil.isEmpty(status)) {
				// Cleared before showing, so each stored text is shown only once.
				StreamApp.getInstance().getSettingsStore().setNotifyContent("");
				activity.showStatusNotification(status);
			}
		}
	}

}
