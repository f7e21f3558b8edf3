/*
 * Receives the result of XG push registration for MainActivity. A failure only logs the error code
 * and message. A success stops the connectivity receiver, stores the returned push token and posts
 * a RegisterRetryTask on the event bus.
 */
package com.dalvilia.streamgo.ui;

import com.tencent.android.tpush.XGIOperateCallback;
import com.dalvilia.streamgo.app.AppEventBus;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.tasks.RegisterRetryTask;

import java.util.Locale;

class XgRegisterCallback implements XGIOperateCallback {

	final MainActivity activity;

	XgRegisterCallback(MainActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		// A fixed locale keeps the number formatting in the log line independent of the device
		// settings.
		String errorMsg = String.format(Locale.CHINA, "xg register error:code %d msg %s", errCode, msg);
		activity.logger.error(errorMsg);
	}

	@Override
	public void onSuccess(Object data, int flag) {
		// The receiver is unregistered only on success, so after a failure it stays registered.
		activity.unregisterConnectivityReceiver();
		activity.logger.info("xg register success");
		// Sends the device registration, with the push token it returned, to the server.
		StreamApp.getInstance().setPushToken((String) data);
		AppEventBus.getInstance().post(new RegisterRetryTask());
	}
}
