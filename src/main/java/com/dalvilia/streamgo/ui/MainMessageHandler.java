/*
 * Applies MainActivity UI changes on the handler's thread, chosen by message code. Code 0 moves
 * the pager to index 1, code 2 refreshes the badges, and codes 1 and 3 show or hide the discovery
 * and "my" red dots from the activity's checks. Other codes are ignored.
 */
package com.dalvilia.streamgo.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainMessageHandler extends Handler {

	final MainActivity activity;

	MainMessageHandler(MainActivity ctx) {
		activity = ctx;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			activity.viewPager.setCurrentItem(1);
			break;
		case 1:
			if (activity.hasNewDiscoveries()) {
				activity.discoveryRedDot.setVisibility(View.VISIBLE);
			} else {
				activity.discoveryRedDot.setVisibility(View.GONE);
			}
			break;
		case 2:
			activity.refreshBadges();
			break;
		case 3:
			if (activity.isUpdateAvailable()) {
				activity.myRedDot.setVisibility(View.VISIBLE);
			} else {
				activity.myRedDot.setVisibility(View.GONE);
			}
			break;
		}
	}
}
