package com.dalvilia.streamgo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.app.StreamApp;

/**
 * 开机广播接收类
 */
public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 开机后执行应用的启动处理
		StreamApp.getInstance().prepareAfterBoot();
		// Runs after prepareAfterBoot so that startup acts on state the prepare step has already
		// set up.
		StreamApp.getInstance().startAfterBoot();
	}
}
