/*
 * Gives MainActivity a receiver that calls registerPushService for each broadcast received while
 * NetworkUtils reports a network; broadcasts that arrive offline are dropped, and repeated
 * broadcasts call it again.
 */
package com.dalvilia.streamgo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.api.NetworkUtils;

/**
 * Retries push registration whenever a network change finds connectivity available.
 */
public class PushRegisterRetryReceiver extends BroadcastReceiver {

	final MainActivity activity;

	public PushRegisterRetryReceiver(MainActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (NetworkUtils.isNetworkAvailable(activity.getBaseContext())) {
			activity.registerPushService();
		}
	}

}
