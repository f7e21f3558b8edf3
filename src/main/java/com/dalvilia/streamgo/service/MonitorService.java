/*
 * Tracks mobile data use in the background and, on connectivity changes, starts or stops a flow
 * update that runs once a minute. Three runtime broadcast receivers created in onCreate call back
 * into it: connectivity changes go to handleConnectionState, time ticks go to flushFlow at
 * midnight, and shutdown goes to refreshFlow. Each path ends in updateFlow, which under a static
 * lock turns the device's mobile byte counter into per-day deltas. It stores them through the
 * record DAO and keeps the last counter reading as a JSON baseline in the settings store.
 */
package com.dalvilia.streamgo.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.IBinder;

import org.apache.log4j.Logger;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.api.NetworkUtils;
import com.dalvilia.streamgo.app.AppEventBus;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.DailyFlow;
import com.dalvilia.streamgo.entity.UserFlow;
import com.dalvilia.streamgo.http.FlowSize;
import com.dalvilia.streamgo.tasks.CheckVersionTask;
import com.dalvilia.streamgo.tasks.DiscoveryTask;
import com.dalvilia.streamgo.tasks.GoodsSyncTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MonitorService extends Service {

    Logger logger = LoggerFactory.getLogger(MonitorService.class);

    private ConnectivityReceiver connectivityReceiver;

    private TimeTickReceiver timeTickReceiver;

    private ShutdownReceiver shutdownReceiver;

    private Runnable periodicTask;

    private ScheduledExecutorService scheduler;

    /**
     * The lock is static so that updateFlow is serialized between the scheduler thread and the
     * receivers, even across service instances.
     */
    private static Object lock = new Object();

    private DailyFlow dailyFlow = null;

    private Runnable uploadLogTask;

    private Thread worker;

    private boolean running = false;

    public MonitorService() {
        this.periodicTask = new FlowUpdateTask(this);
        this.uploadLogTask = new UploadLogTask(this);
    }

    private void registerReceivers() {
        this.timeTickReceiver = new TimeTickReceiver(this);
        IntentFilter timeTickFilter = new IntentFilter();
        // TIME_TICK is delivered only to receivers registered at runtime, and maximum priority
        // puts these receivers first among ordered-broadcast receivers.
        timeTickFilter.setPriority(Integer.MAX_VALUE);
        timeTickFilter.addAction("android.intent.action.TIME_TICK");
        registerReceiver(this.timeTickReceiver, timeTickFilter);

        this.connectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.setPriority(Integer.MAX_VALUE);
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.connectivityReceiver, connectivityFilter);

        this.shutdownReceiver = new ShutdownReceiver(this);
        IntentFilter shutdownFilter = new IntentFilter();
        shutdownFilter.setPriority(Integer.MAX_VALUE);
        shutdownFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
        registerReceiver(this.shutdownReceiver, shutdownFilter);
    }

    /**
     * State 2 starts the periodic task. Any other state stops it and records the flow gathered so
     * far, and state 1 also starts the log-upload worker and posts three tasks to the event bus.
     */
    final void handleConnectionState(int state) {
        if (2 == state) {
            startScheduler();
        } else {
            if (1 == state) {
                startWorker();
                AppEventBus.getInstance().post(new GoodsSyncTask());
                AppEventBus.getInstance().post(new DiscoveryTask());
                AppEventBus.getInstance().post(new CheckVersionTask());
            }
            stopScheduler();
            refreshFlow();
        }
    }

    /**
     * Computes the bytes used since the baseline, saves them as a day record built with
     * offsetDays, and then moves the baseline to the current reading. Example: a baseline of
     * 5000000 and a counter of 7000000 give a record of 2000000 bytes and a new baseline of
     * 7000000. With modifyQuota, that amount in MB is added to flowUsed and taken from flowLeft,
     * and each update is skipped while the field holds -1.
     */
    final void updateFlow(boolean modifyQuota, int offsetDays) {
        synchronized (lock) {
            long mobileFlow = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();

            // TrafficStats returns -1 per counter when unsupported, so the sum can be negative,
            // and clamping to 0 keeps the baseline non-negative.
            if (mobileFlow < 0L) {
                mobileFlow = 0L;
            }
            if (this.dailyFlow != null) {
                // the counter went backwards; take it as the new baseline
                if (this.dailyFlow.getFlow() > mobileFlow) {
                    this.dailyFlow.setFlow(mobileFlow);
                    // This early return skips the record, the quota change and the JSON write at
                    // the end, so the stored baseline keeps its old value until the next update.
                    return;
                }
                DailyFlow newDailyflow = new DailyFlow(offsetDays);
                Long flow = mobileFlow - this.dailyFlow.getFlow();
                if (modifyQuota) {
                    float quotaFlowF = AppUtil.bytesToMb(flow);
                    float used = StreamApp.getInstance().getSettingsStore().getFlowUsed();
                    if (used != -1.0f) {
                        StreamApp.getInstance().getSettingsStore().setFlowUsed(used + quotaFlowF);
                    }

                    float remain = StreamApp.getInstance().getSettingsStore().getFlowLeft();
                    if (remain != -1.0f) {
                        remain -= quotaFlowF;
                        // flowLeft is floored at 0 MB rather than going negative.
                        if (remain < 0.0f) {
                            remain = 0.0f;
                        }
                        StreamApp.getInstance().getSettingsStore().setFlowLeft(remain);
                    }

                }
                newDailyflow.setFlow(flow);
                StreamApp.getInstance().getRecordDao().saveDailyFlow(newDailyflow);
                this.dailyFlow.setFlow(mobileFlow);
                StreamApp.getInstance().getSettingsStore().saveDailyUpdateTime();
            } else {
                // The first reading only sets the baseline, and nothing is recorded until a later
                // call has something to subtract.
                this.dailyFlow = new DailyFlow();
                this.dailyFlow.setFlow(mobileFlow);
            }

            StreamApp.getInstance().getSettingsStore().setUsedFlowDaily(this.dailyFlow.toJson());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();

        // Restores the baseline last written by updateFlow; if parsing fails, the baseline stays
        // null and the next update starts a new one.
        String flowDataString = StreamApp.getInstance().getSettingsStore().getUsedFlowDaily();

        if (!AppUtil.isEmpty(flowDataString)) {
            this.dailyFlow = new DailyFlow();
            if (!this.dailyFlow.toObject(flowDataString)) {
                this.dailyFlow = null;
            }
        }
        registerReceivers();
    }

    public void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
        stopScheduler();
    }

    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (2 == NetworkUtils.getNetworkType(StreamApp.getInstance())) {
            startScheduler();
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private void unregisterReceivers() {
        // These calls must match the three registrations made in onCreate, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(this.timeTickReceiver);
        unregisterReceiver(this.connectivityReceiver);
        unregisterReceiver(this.shutdownReceiver);
    }

    final void refreshFlow() {
        updateFlow(true, 0);
    }

    final void flushFlow() {
        try {
            // The record and the summary query in uploadDailyFlow are both built with the same
            // offset, -1.
            updateFlow(true, -1);
            uploadDailyFlow();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    private void uploadDailyFlow() {
        DailyFlow dailyFlow = new DailyFlow(-1);
        FlowSize flowSize = StreamApp.getInstance().getRecordDao().getFlowSummary(dailyFlow.getMonth().intValue(), dailyFlow.getDay().intValue());
        UserFlow userFlow = new UserFlow();
        userFlow.setDay(AppUtil.intToByte(dailyFlow.getDay().intValue()));
        userFlow.setFlow((double) flowSize.getValue());
        userFlow.setMonth(AppUtil.intToByte(dailyFlow.getMonth().intValue()));
        userFlow.setUserId(StreamApp.getInstance().getLoginUserId());
        userFlow.setYear(DateUtil.getYear());

        new UploadFlowThread(this, userFlow).start();
    }

    private void startScheduler() {
        if (!this.running) {
            this.scheduler = Executors.newSingleThreadScheduledExecutor();
            // An initial delay of 0 runs the flow update at once and then every 60 seconds. A
            // fresh executor is made on each start because a shut-down one cannot be reused.
            this.scheduler.scheduleAtFixedRate(this.periodicTask, 0L, 60L, TimeUnit.SECONDS);
            this.running = true;
        }
    }

    private void stopScheduler() {
        if (this.running) {
            if ((this.scheduler != null) && (!this.scheduler.isShutdown())) {
                // shutdownNow interrupts a flow update in progress and drops the schedule.
                this.scheduler.shutdownNow();
            }
            this.running = false;
        }
    }

    private void startWorker() {
        // A worker that is blocked, waiting or finished counts as not running, so a new thread is
        // started in its place.
        if ((this.worker == null) || (this.worker.getState() != Thread.State.RUNNABLE)) {
            this.worker = new Thread(this.uploadLogTask);
            this.worker.start();
        }
    }
}
