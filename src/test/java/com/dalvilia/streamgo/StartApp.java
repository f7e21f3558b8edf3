package com.dalvilia.streamgo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.pay.wxpay.WxpayChannel;
import com.dalvilia.streamgo.server.StubServer;
import com.dalvilia.streamgo.server.WxPayServer;
import com.dalvilia.streamgo.ui.SplashActivity;
import com.dalvilia.streamgo.ui.SplashActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the backend and WeChat pay stand-ins run on 127.0.0.1, Robolectric creates StreamApp
 * from the manifest, the launcher activity starts, and the screen that comes up is printed with its
 * text. Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static StubServer server;
    private static WxPayServer wxServer;

    /** Runs before Robolectric creates StreamApp, so that its start-up sync reaches the stand-in. */
    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
        wxServer = WxPayServer.start(server);
        WxpayChannel.unifiedOrderUrl = wxServer.url();
        System.out.println("backend stand-in at " + server.url() + ", WeChat pay stand-in at " + wxServer.url());
    }

    @AfterClass
    public static void stopServer() {
        wxServer.stop();
        server.stop();
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        Intent next = SplashActivityTest.runSplash(splash);
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        print(screen);
    }

    private static void print(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("screen: " + activity.getClass().getSimpleName() + text);
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
