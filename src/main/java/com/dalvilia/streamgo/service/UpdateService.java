/*
 * Bound or started service that downloads an update package and can launch its installation.
 * onCreate builds the binder and the notification manager, and each start command calls
 * UpdateBinder.startUpdate. The package-private fields are shared state: DownloadTask reads
 * cancelled and writes progress and lastProgress while posting to handler, and UpdateBinder checks
 * downloadThread to avoid a second download.
 */
package com.dalvilia.streamgo.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import org.apache.log4j.Logger;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.FileUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.app.StreamApp;

import java.io.File;

public class UpdateService extends Service {

    private UpdateBinder binder;

    /**
     * DownloadTask polls this flag between reads, and a true value ends its loop.
     */
    boolean cancelled = false;

    boolean installReady = false;

    NotificationManager notificationManager;

    Notification notification;

    private Context context = null;

    Logger logger = LoggerFactory.getLogger(UpdateService.class);

    Thread downloadThread;

    @SuppressLint("HandlerLeak")
    Handler handler;

    int progress;

    /**
     * Highest percent already posted to handler; DownloadTask posts only when progress exceeds it
     * by at least 1.
     */
    int lastProgress = 0;

    private Runnable downloadTask;

    public UpdateService() {
        this.downloadTask = new DownloadTask(this);
        this.handler = new UpdateHandler(this);
    }

    /**
     * Requires onCreate to have run first, since context is set there. It does nothing when the
     * package file is absent.
     */
    final void installApk() {
        File apkFile = new File(FileUtil.getApkPath());
        if (apkFile.exists()) {
            logger.info("starting install apk");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            this.context.startActivity(intent);
        }
    }

    final void showNotification() {
        String tickerText = StreamApp.getInstance().getResources().getString(R.string.apk_download_starting);
        long when = System.currentTimeMillis();
        this.notification = new Notification(R.drawable.ic_launcher, tickerText, when);
        this.notification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download_layout);
        contentView.setTextViewText(R.id.tv_apk_download_notification, StreamApp.getInstance().getResources().getString(R.string.apk_downloading));
        this.notification.contentView = contentView;

        // Id 0 makes a later notify with the same id replace this notification instead of adding
        // another one.
        this.notificationManager.notify(0, this.notification);
    }

    /**
     * Clears cancelled before starting a new thread on the same DownloadTask; otherwise its loop
     * would exit at once.
     */
    final void restartDownload() {
        this.cancelled = false;
        startDownloadThread();
    }

    private void startDownloadThread() {
        this.downloadThread = new Thread(this.downloadTask);
        this.downloadThread.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public void onCreate() {
        super.onCreate();

        this.context = this;

        this.binder = new UpdateBinder(this);

        this.notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
    }

    public void onDestroy() {
        super.onDestroy();

    }

    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command goes through startUpdate, whose alive check keeps a repeated start
        // from launching a second download.
        this.binder.startUpdate();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
