/*
 * Binder handed to bound clients; startUpdate resets progress, shows the download notification and
 * begins a download unless one is alive.
 */
package com.dalvilia.streamgo.service;

import android.os.Binder;

public class UpdateBinder extends Binder {

	final UpdateService service;
	
	public UpdateBinder(UpdateService service){
		this.service=service;
	}
	
	
	public void startUpdate() {
		if ((this.service.downloadThread == null) || (!this.service.downloadThread.isAlive())) {
			this.service.progress = 0;
			this.service.showNotification();
			new StartDownloadThread(this).start();
		}
	}

}
