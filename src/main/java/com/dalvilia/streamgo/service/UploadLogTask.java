/*
 * Runnable whose run asks ApiClient to upload the log file, once per run.
 */
package com.dalvilia.streamgo.service;

import com.dalvilia.streamgo.api.ApiClient;

class UploadLogTask implements Runnable {

	final MonitorService service;
	
	UploadLogTask(MonitorService service){
		this.service=service;
	}
	
	public void run() {
		ApiClient.uploadLogFile();
	}

}
