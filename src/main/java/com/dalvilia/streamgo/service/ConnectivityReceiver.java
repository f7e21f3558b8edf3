/*
 * Forwards each connectivity broadcast to the monitor service as the network type NetworkUtils
 * reads, so the service can start or stop its sampling.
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
	
	public void onReceive(Context paramContext, Intent paramIntent) {
	    int connectionState=NetworkUtils.getNetworkType(paramContext);
	    this.service.handleConnectionState(connectionState);
	}
}
