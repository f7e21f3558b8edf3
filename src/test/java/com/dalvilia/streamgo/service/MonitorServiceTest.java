/*
 * Exercises MonitorService under Robolectric against a StubServer, with the mobile traffic
 * counters set through ShadowTrafficStats. setUp gives each test a fresh stub and points
 * AppConstants.serverUrl at it. It then waits for the app's start-up work on the worker thread and
 * logs a phone in, so uploads carry a known user id. Most tests save the daily baseline from the
 * counters before creating the service, then move the counters. They trigger the service by a
 * direct flush or a broadcast and check the local records, the requests the stub received and the
 * stored baseline. login and drainWorker are public and static so other tests can reuse them.
 */
package com.dalvilia.streamgo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.app.AppEventBus;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.database.AppDataStore;
import com.dalvilia.streamgo.entity.DailyFlow;
import com.dalvilia.streamgo.entity.Discovery;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.LoginCallback;
import com.dalvilia.streamgo.entity.RegInfo;
import com.dalvilia.streamgo.entity.UserFlow;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The traffic monitor, its wifi sync, and the boot start. */
@RunWith(RobolectricTestRunner.class)
public class MonitorServiceTest {
    /**
     * One mebibyte, 1,048,576 bytes; in these tests the booked and uploaded flows read in these
     * units, so 5 MB of traffic comes back as 5.0.
     */
    private static final int MB = 1024 * 1024;
    private StubServer server;
    private StreamApp app;
    /**
     * Id the stub assigned at login; the uploaded flow must carry it.
     */
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Must be set before anything talks to the backend, including the login below.
        AppConstants.serverUrl = server.url();
        app = StreamApp.getInstance();
        drainWorker(); // the start-up tasks have run
        userId = login(server, "13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs the phone in at the backend and keeps its id and token as LoginTask does. */
    public static int login(StubServer server, String phone) {
        RegInfo reg = new RegInfo();
        reg.setPhone(phone);
        LoginCallback callback = new LoginCallback();
        // The response is unwrapped in two steps, first the object of the API result and then the
        // message parsed from it, before LoginCallback reads the id and token from that message.
        callback.toObject(AppUtil.parseMessage(ApiClient.login(reg).getObj()).getMessage());
        StreamApp app = StreamApp.getInstance();
        app.setLoginUserId(callback.getUserId());
        app.setUserToken(callback.getToken());
        app.setAccountName(phone);
        // Clearing the relogin flag keeps the app from treating this session as one that needs a
        // new login.
        app.getSettingsStore().setUserNeedRelogin(false);
        return callback.getUserId();
    }

    /** Waits until everything posted to the app's worker thread so far has run. */
    public static void drainWorker() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch is counted down only when the bus runs this task, so the wait ends after the
        // tasks posted before it, given the bus runs them in order.
        AppEventBus.getInstance().post(done::countDown);
        // Fails the test instead of hanging if the worker has not reached the task within 60
        // seconds.
        assertTrue(done.await(60, TimeUnit.SECONDS));
    }

    private static void mobileBytes(int bytes) {
        // Splits the total so receive and send add up to the given bytes: mobileBytes(4 * MB) sets
        // 3 MB received and 1 MB sent; every caller passes at least MB, so the received part is
        // never negative.
        ShadowTrafficStats.setMobileRxBytes(bytes - MB);
        ShadowTrafficStats.setMobileTxBytes(MB);
    }

    @Test
    public void dayChangeBooksTheDayAndUploadsIt() throws Exception {
        mobileBytes(MB);
        // The baseline is taken at 1 MB, before the service exists.
        app.saveDailyFlowBaseline();
        MonitorService service = Robolectric.buildService(MonitorService.class).create().get();
        DailyFlow earlier = new DailyFlow(-1); // the readings taken during the day that ends
        earlier.setFlow(2L * MB);
        // Saving an earlier reading under the same day gives flushFlow a recorded amount to add
        // to.
        app.getRecordDao().saveDailyFlow(earlier);

        mobileBytes(4 * MB);
        service.flushFlow(); // what TimeTickReceiver does at 00:00

        DailyFlow day = new DailyFlow(-1);
        // 5 MB is the 2 MB already recorded plus the 3 MB the counter grew from the 1 MB baseline
        // to 4 MB.
        assertEquals(5.0f, app.getRecordDao().getFlowSummary(day.getMonth(), day.getDay()).getValue(), 0.001f);
        // The upload runs off the test thread, so the stub's list is polled under its lock until
        // the request has arrived.
        waitFor(() -> { synchronized (server) { return !server.flows.isEmpty(); } });
        UserFlow sent = server.flows.get(0);
        assertEquals(5.0, sent.getFlow(), 0.001);
        // The day and month come from the same -1 entity the summary was looked up with.
        assertEquals(day.getDay().intValue(), sent.getDay().intValue());
        assertEquals(day.getMonth().intValue(), sent.getMonth().intValue());
        assertEquals(userId, sent.getUserId().intValue());
        // the next day counts from the counter as it stands at midnight
        DailyFlow baseline = new DailyFlow();
        baseline.toObject(app.getSettingsStore().getUsedFlowDaily());
        assertEquals(4L * MB, baseline.getFlow().longValue());
    }

    @Test
    public void timeTickBeforeMidnightUploadsNothing() throws Exception {
        // Skips the test in the one minute when a tick would really be the day change and book the
        // day.
        assumeFalse(DateUtil.formatWith(new Date(), "HH:mm").equals("00:00"));
        mobileBytes(MB);
        app.saveDailyFlowBaseline();
        Robolectric.buildService(MonitorService.class).create();
        mobileBytes(3 * MB);

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Delivers the tick broadcast queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing signals that no upload happened, so any background work gets half a second
        // before the checks.
        Thread.sleep(500);

        DailyFlow yesterday = new DailyFlow(-1);
        // Although the counter moved 2 MB, nothing is booked for the previous day.
        assertEquals(0f, app.getRecordDao().getFlowSummary(yesterday.getMonth(), yesterday.getDay()).getValue(), 0f);
        synchronized (server) {
            assertTrue(server.flows.isEmpty());
        }
    }

    @Test
    public void wifiSyncStoresGoodsAndDiscoveries() throws Exception {
        AppDataStore store = app.getRecordDao();
        // Empties the stored goods and resets the stored goods version so both can only come from
        // the sync.
        store.clearGoods();
        app.getSettingsStore().setGoodsVersion("");
        synchronized (server) {
            // The stub's lists are shared with its request threads, so they are changed under its
            // lock.
            server.addDiscovery(userId, 1, "流量节活动", "充流量送积分", "http://127.0.0.1/act");
        }
        Robolectric.buildService(MonitorService.class).create();
        // Creating the service alone fetches no goods; the sync waits for the wifi event.
        assertFalse(store.hasGoods());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi is reported as connected before the connectivity broadcast is sent, so the service
        // sees wifi when it handles it.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The sync runs on the worker thread; this waits until it is done.
        drainWorker();

        int beijingMobile = 0; // the plans a China Mobile number in Beijing (province 11) is offered
        for (Goods goods : server.goods) {
            if (goods.getSn().startsWith("0100") || goods.getSn().startsWith("0111")) beijingMobile++;
        }
        // The stored page queried with 11 must hold exactly as many plans as were counted, so
        // plans for other numbers were left out.
        assertEquals(beijingMobile, store.pageGoods(1, 11, 1, 100).getItems().size());
        assertEquals(server.goodsVersion, app.getSettingsStore().getGoodsVersion());
        Discovery stored = store.pageDiscoveries(userId, 1, 10).getItems().get(0);
        assertEquals("流量节活动", stored.getTitle());
        // The stored discovery is also flagged as new for the user.
        assertTrue(store.hasNewDiscoveries(userId));
    }

    @Test
    public void bootCompletedStartsTheMonitor() {
        // Forgets the services started while the app was set up, so the next started service is
        // the one the boot broadcast caused.
        shadowOf(app).clearStartedServices();
        mobileBytes(7 * MB); // counters as they stand after the reboot

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // The boot receiver starts MonitorService, and the baseline stored afterwards is the 7 MB
        // the counters hold after the reboot.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());
        DailyFlow baseline = new DailyFlow();
        baseline.toObject(app.getSettingsStore().getUsedFlowDaily());
        assertEquals(7L * MB, baseline.getFlow().longValue());
    }
}
