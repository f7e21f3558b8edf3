/*
 * Checks where the splash screen goes next and that it applies the server's configuration, using a
 * StubServer whose url the app is given before each test. runSplash alternately advances the main
 * looper by 100 ms and sleeps 20 ms of real time until the splash is finishing. It then returns
 * the intent the splash started, or null if it started none.
 */
package com.dalvilia.streamgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the splash until it starts the next screen; returns that intent. */
    public static Intent runSplash(SplashActivity splash) throws InterruptedException {
        ShadowActivity shadow = shadowOf(splash);
        // At most 100 rounds, which is ten simulated seconds and about two real seconds of
        // sleeping; the loop stops as soon as the splash is finishing.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Advancing the looper moves no real time, so the short sleep gives work on other
            // threads time to finish.
            Thread.sleep(20);
        }
        return shadow.getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = runSplash(splash);
        // On a fresh install the stored settings lead the splash to the login screen.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInAccountOpensMain() throws Exception {
        // Clearing the logout flag marks the stored account as logged in, so the splash opens
        // MainActivity.
        StreamApp.getInstance().getSettingsStore().setLogout(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = runSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverConfigurationIsApplied() throws Exception {
        // The server's "sms_tag" entry must end up in AppConstants.appName once the splash has
        // run.
        server.configuration.put("sms_tag", "测试标签");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runSplash(splash);
        assertEquals("测试标签", AppConstants.appName);
    }
}
