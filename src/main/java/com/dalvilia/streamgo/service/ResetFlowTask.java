/*
 * Runs ApiClient.uploadLogFile on the worker thread that MonitorService starts for network type 1.
 */
package com.dalvilia.streamgo.service;

import com.dalvilia.streamgo.api.ApiClient;

class ResetFlowTask implements Runnable {

	final MonitorService service;
	
	ResetFlowTask(MonitorService service){
		this.service=service;
	}
	
	public void run() {
		ApiClient.uploadLogFile();
	}

}
