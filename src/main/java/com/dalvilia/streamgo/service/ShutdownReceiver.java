/*
 * On device shutdown, records the flow counted so far, clears the stored baseline and closes the
 * record DAO; any failure is only logged.
 */
package com.dalvilia.streamgo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.app.StreamApp;

public class ShutdownReceiver extends BroadcastReceiver {

	public ShutdownReceiver(MonitorService service){
		this.service=service;
	}
	
	final MonitorService service;
	
	public void onReceive(Context context, Intent intent) {
		try {
			this.service.logger.info("device shutdown");
			this.service.refreshFlow();	
			// The baseline is cleared after refreshFlow because refreshFlow writes the baseline
			// itself. The byte counters restart after boot, so the old baseline would not apply.
			StreamApp.getInstance().getSettingsStore().setUsedFlowDaily("");
			StreamApp.getInstance().getRecordDao().close();
		} catch (Exception e) {
			this.service.logger.error(e.getMessage(), e);
		}
	}
	
}
