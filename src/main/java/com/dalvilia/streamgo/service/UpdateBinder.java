/*
 * Binder handed out by UpdateService. startUpdate resets progress, shows the download notification
 * and starts a StartDownloadThread unless one is still alive.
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
			// 先记下线程，紧接着的第二次启动就不会再开一个下载
			this.service.downloadThread = new StartDownloadThread(this);
			this.service.downloadThread.start();
		}
	}

}
