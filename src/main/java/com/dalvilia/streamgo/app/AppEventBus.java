/*
 * Runs posted Runnables one at a time on a shared background HandlerThread. getInstance starts
 * that thread, or replaces it if it has died, before returning the single instance held by
 * ExecutorHolder.
 */
package com.dalvilia.streamgo.app;

import android.os.Handler;
import android.os.HandlerThread;

public class AppEventBus {

	AppEventBus() {
	}

	public static AppEventBus getInstance() {
		ensureStarted();
		return ExecutorHolder.executor;
	}
	
	private static HandlerThread thread = null;

	private static Handler handler = null;

	private static void ensureStarted() {
		if (thread == null
				|| !thread.isAlive()
				|| thread.isInterrupted()
				|| thread.getState() == Thread.State.TERMINATED) {
			thread = new HandlerThread("streamgo.working.thread");
			thread.start();
			handler = new Handler(thread.getLooper());
		}
	}

	public boolean post(Runnable runnable) {
		if (handler != null) {
			return handler.post(runnable);
		}
		return false;
	}

}
