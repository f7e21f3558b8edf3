/*
 * Takes over as the process-wide uncaught exception handler. init saves the previous default
 * handler and installs this singleton. On a crash, handleException logs the error, starts a
 * CrashToastThread and logs the app version, the Android release and each readable Build field,
 * and then the process is killed. The previous handler takes over only when the throwable is null.
 */
package com.dalvilia.streamgo.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.apache.log4j.Logger;

import com.dalvilia.streamgo.api.LoggerFactory;

import java.lang.reflect.Field;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance = null;
	private Logger logger = LoggerFactory.getLogger(CrashHandler.class);
	private Thread.UncaughtExceptionHandler defaultHandler;
	Context context;

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Returns false only for a null throwable, which is what lets uncaughtException pass that case
	 * to the previous handler.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		String format = "system crashed:%s";
		String message = String.format(Locale.CHINA, format, ex.getMessage());
		logger.error(message, ex);
		new CrashToastThread(this).start();
		dumpDeviceInfo(context);
		return true;
	}

	private void dumpDeviceInfo(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				String versionName = (packageInfo.versionName == null) ? "null" : packageInfo.versionName;
				String versionCode = packageInfo.versionCode + "";
				String format = "versionName:%s versionCode:%s";
				String message = String.format(Locale.CHINA, format, versionName, versionCode);
				logger.error(message);
			}
		} catch (Exception ex) {
			// A failed package lookup is logged and the dump goes on. This includes a null context
			// when init was never called.
			logger.error(ex);
		}

		String format = "android version:%s";
		String message = String.format(Locale.CHINA, format, Build.VERSION.RELEASE);
		logger.error(message);

		Field[] fields = Build.class.getDeclaredFields();
		// The Build fields are static, so get(null) reads them. Each field has its own try, so a
		// failure such as a null value loses only that line.
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				format = "field name:%s field value:%s";
				message = String.format(Locale.CHINA, format, field.getName(), field.get(null).toString());
				logger.error(message);
			} catch (Exception ex) {
				logger.error(ex);
			}
		}
	}

	/**
	 * Must run before the first crash, since it captures the context for dumpDeviceInfo and the
	 * handler to fall back on.
	 */
	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			// Holds the process for three seconds, so the thread started in handleException can
			// run before the kill.
			try {
				Thread.sleep(3000);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}
}
