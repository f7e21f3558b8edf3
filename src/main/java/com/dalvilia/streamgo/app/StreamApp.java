/*
 * Application object that owns process-wide state. onCreate installs the crash handler, reads the
 * device id and opens the database behind recordDao. Then initialize publishes the singleton,
 * resets the daily mobile-flow baseline when needed and loads the login state from preferences.
 * After that the monitor service is started if it is not already running, the push callback is
 * registered and a version check is posted to the event bus. The other fields are plain in-memory
 * values that callers set and read through the accessors, so they last only as long as the
 * process.
 */
package com.dalvilia.streamgo.app;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;

import org.apache.log4j.Logger;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.AppUtils;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.database.AppDataStore;
import com.dalvilia.streamgo.database.DatabaseHelper;
import com.dalvilia.streamgo.database.PreferenceStore;
import com.dalvilia.streamgo.entity.DailyFlow;
import com.dalvilia.streamgo.entity.UserInfo;
import com.dalvilia.streamgo.service.MonitorService;
import com.dalvilia.streamgo.tasks.CheckVersionTask;
import com.dalvilia.streamgo.tasks.GoodsSyncTask;

import java.util.List;

/**
 * 应用程序环境
 */
public class StreamApp extends Application {

    /**
     * Null until initialize runs inside onCreate, so getInstance returns null before that.
     */
    private static StreamApp instance;
    private Logger logger = LoggerFactory.getLogger(StreamApp.class);
    private PreferenceStore settingsStore;
    private boolean active = false;
    private DatabaseHelper dbHelper;
    private AppDataStore recordDao;
    /**
     * Empty until onCreate fills it from AppUtils.getDeviceId; getImei returns it.
     */
    private String deviceId = "";
    private String accountName = "";
    private double flowSpeed;
    private String userToken = "";
    private Integer loginUserId = 0;
    private String message;
    private Handler handler;
    private String pushToken;
    private UserInfo userInfo;
    private int pendingCount = 0;
    private long lastSyncTime;
    /**
     * Details of a single pending payment. Each setter overwrites the previous value, so only one
     * order is held at a time.
     */
    private String payOrderSn;
    private double payPrice;
    private int payOrderType;
    private boolean needsTabReset = false;
    private long currentDiscoveryId;

    public static synchronized StreamApp getInstance() {
        return instance;
    }

    private void registerPushCallback() {
        XGPushManager.setNotifactionCallback(new PushNotifyCallback(this));
    }

    /**
     * Sets instance and settingsStore before anything else. saveDailyFlowBaseline and later callers of
     * getInstance rely on both being set.
     */
    private void initialize() {
        instance = this;
        settingsStore = new PreferenceStore(this);
        // The stored baseline is rewritten when it is missing, fails to parse or has a different
        // month. For example, a stored month 3 read in month 4 saves a fresh reading from
        // AppUtil.getMobileFlow, while a stored month 4 read in month 4 is kept.
        String json = settingsStore.getUsedFlowDaily();
        if (AppUtil.isEmpty(json)) {
            saveDailyFlowBaseline();
        } else {
            DailyFlow flow = new DailyFlow();
            if (flow.toObject(json)) {
                int month = DateUtil.getMonth();
                if (month != flow.getMonth()) {
                    saveDailyFlowBaseline();
                }
            } else {
                saveDailyFlowBaseline();
            }
        }
        // These are cached copies of the stored login and push state. The setters below change
        // only these fields, not the preferences.
        pushToken = XGPushConfig.getToken(this);
        accountName = settingsStore.getAccount();
        loginUserId = settingsStore.getUserId();
        userToken = settingsStore.getUserToken();
        userInfo = settingsStore.getUserInfo();
        AppEventBus.getInstance().post(new GoodsSyncTask());
    }

    public boolean needsTabReset() {
        return needsTabReset;
    }

    public void setNeedsTabReset(boolean needsTabReset) {
        this.needsTabReset = needsTabReset;
    }

    public void setCurrentDiscoveryId(long currentDiscoveryId) {
        this.currentDiscoveryId = currentDiscoveryId;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setFlowSpeed(double flowSpeed) {
        this.flowSpeed = flowSpeed;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayOrderType(int payOrderType) {
        this.payOrderType = payOrderType;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public int getPayOrderType() {
        return payOrderType;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setLoginUserId(Integer loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isActive() {
        return active;
    }

    public String getMessage() {
        return message;
    }

    public double getFlowSpeed() {
        return flowSpeed;
    }

    public Integer getLoginUserId() {
        return loginUserId;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public String getAppVersion() {
        String versionName = "";
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (NameNotFoundException e) {
        }
        return versionName;
    }

    public String getUserToken() {
        return userToken;
    }

    public synchronized AppDataStore getRecordDao() {
        return recordDao;
    }

    /**
     * Creates the store on first use in case this is called before initialize has set it.
     */
    public synchronized PreferenceStore getSettingsStore() {
        if (settingsStore == null) {
            settingsStore = new PreferenceStore(this);
        }
        return settingsStore;
    }

    public String getImei() {
        return deviceId;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * 启动监控服务
     */
    public void startMonitorService() {
        boolean running = false;
        String serviceName = "com.dalvilia.streamgo.service.MonitorService";
        ActivityManager manager = (ActivityManager) StreamApp.getInstance().getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, so a count limit cannot hide
        // MonitorService from the name match.
        List<RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        // Matches on a class-name string. If MonitorService is renamed and this constant is not
        // updated, the check never matches and startService runs on every call.
        for (RunningServiceInfo service : services) {
            if (serviceName.equals(service.service.getClassName())) {
                running = true;
            }
        }
        if (!running) {
            Intent intent = new Intent(StreamApp.getInstance(), MonitorService.class);
            StreamApp.getInstance().startService(intent);
        }
    }

    public void saveDailyFlowBaseline() {
        DailyFlow flow = AppUtil.getMobileFlow();
        settingsStore.setUsedFlowDaily(flow.toJson());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed first, so failures in the rest of startup reach the crash handler.
        CrashHandler.getInstance().init(getApplicationContext());
        logger.debug("onCreate");
        deviceId = AppUtils.getDeviceId(this);
        dbHelper = new DatabaseHelper(this);
        // getWritableDatabase opens or creates the database here, so recordDao is set before
        // initialize runs.
        recordDao = new AppDataStore(dbHelper.getWritableDatabase());

        // initialize must come before startMonitorService, which reaches the context through
        // getInstance and would get null otherwise.
        initialize();
        startMonitorService();
        registerPushCallback();
        
        AppEventBus.getInstance().post(new CheckVersionTask());
    }
}
