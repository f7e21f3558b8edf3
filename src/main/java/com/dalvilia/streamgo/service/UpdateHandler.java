/*
 * Handles download messages on the thread that built the handler. What 0 cancels notification 0.
 * What 1 updates its progress bar while below 100; at 100 it removes the notification, marks the
 * install ready, stops the service and opens the installer.
 */
package com.dalvilia.streamgo.service;

import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.dalvilia.streamgo.R;

class UpdateHandler extends Handler {

	final UpdateService service;
	
	UpdateHandler(UpdateService service){
		this.service=service;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			this.service.notificationManager.cancel(0);
			break;
		case 1:
			int percent = msg.arg1;
			if (percent < 100) {
				RemoteViews contentView = this.service.notification.contentView;
				contentView.setTextViewText(R.id.tv_progress_apk_download_notification, percent + "%");
				// The bar's maximum is 100, so arg1 maps directly onto it.
				contentView.setProgressBar(R.id.prg_apk_download_notification, 100, percent, false);
				this.service.notificationManager.notify(0, this.service.notification);
			} else {
				this.service.notificationManager.cancel(0);
				this.service.installReady = true;
				this.service.stopSelf();
				this.service.notificationManager.cancel(0);
				this.service.installApk();
			}
			break;
		}
	}
}
