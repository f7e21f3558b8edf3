/*
 * Thread that clears the cancel flag and starts a fresh download through
 * UpdateService.restartDownload.
 */
package com.dalvilia.streamgo.service;

class StartDownloadThread extends Thread {

	final UpdateBinder binder;
	
	StartDownloadThread(UpdateBinder binder){
		this.binder=binder;
	}
	
	public void run() {
		this.binder.service.restartDownload();
	}
}
