/*
 * Forwards each connectivity broadcast to MonitorService as the integer network type read through
 * NetworkUtils, and the service decides what starts or stops.
 */
package com.dalvilia.streamgo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.api.NetworkUtils;

public class ConnectivityReceiver extends BroadcastReceiver {

	final MonitorService service;
	
	public ConnectivityReceiver(MonitorService service){
		this.service=service;
	}
	
	public void onReceive(Context context, Intent intent) {
	    int connectionState=NetworkUtils.getNetworkType(context);
	    this.service.handleConnectionState(connectionState);
	}
}
