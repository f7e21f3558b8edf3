/*
 * Shows the crash_tips string as a long toast from its own thread. Looper.prepare lets it show a
 * toast off the main thread, and Looper.loop keeps the thread running until the process is killed.
 */
package com.dalvilia.streamgo.app;

import android.os.Looper;
import android.widget.Toast;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ToastUtil;

class CrashToastThread extends Thread {

	final CrashHandler crashHandler;

	CrashToastThread(CrashHandler crashHandler) {
		super();
		this.crashHandler = crashHandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		String message = crashHandler.context.getResources().getString(R.string.crash_tips);
		ToastUtil.showToast(crashHandler.context, message, Toast.LENGTH_LONG);
		Looper.loop();
	}

}
