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
		StreamApp.getInstance().saveDailyFlowBaseline();
		// Runs after saveDailyFlowBaseline has re-recorded the traffic baseline (the counters restart at
		// boot), so that the monitor starts from it.
		StreamApp.getInstance().startMonitorService();
	}
}
