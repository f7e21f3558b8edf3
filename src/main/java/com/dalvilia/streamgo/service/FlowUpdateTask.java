/*
 * Periodic step that records mobile traffic since the last sample and adjusts the quota figures.
 */
package com.dalvilia.streamgo.service;

class FlowUpdateTask implements Runnable {

	final MonitorService service;
	
	FlowUpdateTask(MonitorService service){
		this.service=service;
	}
	

	public void run() {
		this.service.updateFlow(true, 0);
	}
}
