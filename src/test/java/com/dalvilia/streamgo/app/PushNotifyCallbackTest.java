/*
 * Robolectric tests that deliver pushes by invoking the callback StreamApp installs. setUp starts
 * a StubServer, points AppConstants.serverUrl at it, drains queued work and logs in with a fixed
 * phone. push reads the static notifactionCallback field by reflection and feeds it an
 * XGNotifaction with JSON content. One test checks that code 1 yields a notification and stored
 * discoveries; the other logs in again elsewhere and checks that code 5 forces relogin and
 * broadcasts ACCOUNT_CHANGED.
 */
package com.dalvilia.streamgo.app;

import static com.dalvilia.streamgo.service.MonitorServiceTest.drainWorker;
import static com.dalvilia.streamgo.service.MonitorServiceTest.login;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.RegInfo;
import com.dalvilia.streamgo.server.StubServer;
import com.dalvilia.streamgo.ui.MainActivity;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** A push reaches the app through the callback StreamApp sets on the XG stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyCallbackTest {
    private static final String PHONE = "13800138000";
    private StubServer server;
    private StreamApp app;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The URL is set before login so every request in the test reaches the stub.
        AppConstants.serverUrl = server.url();
        app = StreamApp.getInstance();
        drainWorker();
        userId = login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void push(String content) throws Exception {
        // The field is static, so get takes null; if no callback has been set, the value is null
        // and handleNotify throws NullPointerException.
        Field callback = XGPushManager.class.getDeclaredField("notifactionCallback");
        callback.setAccessible(true);
        ((XGPushNotifactionCallback) callback.get(null)).handleNotify(new XGNotifaction(content));
    }

    @Test
    public void pushMessageBecomesNotification() throws Exception {
        // The logout flag is set before MainActivity runs its lifecycle, and the worker is drained
        // after setup so the activity's queued work is done before the discovery is added.
        app.getSettingsStore().setLogout(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        drainWorker();
        synchronized (server) {
            server.addDiscovery(userId, 1, "流量节活动", "充流量送积分", "http://127.0.0.1/act");
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        push("{\"code\":1,\"remark\":\"流量节活动开始啦\"}");

        // Polls until a notification appears, so the get(0) below cannot hit an empty list.
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("流量节活动开始啦", shown.tickerText.toString());
        assertTrue(app.getRecordDao().hasDiscoveries(userId));
    }

    @Test
    public void accountPushLogsOutAUserLoggedInElsewhere() throws Exception {
        RegInfo other = new RegInfo();
        other.setPhone(PHONE);
        ApiClient.login(other); // another device: the backend issues a new token

        // Code 5 with an empty remark, sent after the second login; drainWorker lets queued
        // handling finish before the asserts run.
        push("{\"code\":5,\"remark\":\"\"}");
        drainWorker();

        assertTrue(app.getSettingsStore().isUserNeedRelogin());
        boolean broadcast = false;
        // Scans every recorded broadcast, so the action counts wherever it appears in the list.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            broadcast |= "com.dalvilia.streamgo.action.ACCOUNT_CHANGED".equals(intent.getAction());
        }
        assertTrue(broadcast);
    }
}
