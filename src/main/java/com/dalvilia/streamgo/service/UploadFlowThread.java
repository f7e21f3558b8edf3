/*
 * Submits one UserFlow through ApiClient.submitUserFlow on its own thread, keeping that call off
 * the caller's thread.
 */
package com.dalvilia.streamgo.service;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.entity.UserFlow;

class UploadFlowThread extends Thread {

	final MonitorService service;
	
	private final UserFlow flow;
	
	UploadFlowThread(MonitorService service,final UserFlow flow) {
		this.service=service;
		this.flow=flow;
	}
	
	public void run() {
		ApiClient.submitUserFlow(this.flow);
	}
}
