/*
 * Receives the time tick broadcast sent once a minute and asks MonitorService to flush the day's
 * flow only when DateUtil reports midnight.
 */
package com.dalvilia.streamgo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.api.DateUtil;

public class TimeTickReceiver extends BroadcastReceiver {

	final MonitorService service;
	
	public TimeTickReceiver(MonitorService service){
		this.service=service;
	}
	
	public void onReceive(Context context, Intent intent) {
		if (DateUtil.isMidnight()){
			this.service.flushFlow();
		}
	}
}
