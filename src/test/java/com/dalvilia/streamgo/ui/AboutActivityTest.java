/*
 * Drives the about screen and its update flow against a StubServer; each test sets the stub's
 * version, change log and apk bytes. Screens are chained by hand: the intent one activity started
 * is captured from its shadow, and the next activity is built from it. Results go back with
 * receiveResult. Work off the main thread is awaited with PayActivityTest.waitFor, which polls for
 * a finishing activity, a started activity or a removed notification. The update tests mark
 * external storage as mounted, and the download runs in UpdateService, started by hand with
 * startCommand.
 */
package com.dalvilia.streamgo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.server.StubServer;
import com.dalvilia.streamgo.service.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** About screen: version check, update download and the terms page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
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

    /**
     * Reads the text of the view with the given id, which must be a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void checkFindsANewerVersionAndOffersItsChanges() throws Exception {
        server.version.setVersion("2.0");
        server.version.setLogs(Arrays.asList("更快", "更稳"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Before any check the screen shows the installed version, 1.0, and no new-version mark.
        assertTrue(text(about, R.id.tv_app_version_name).contains("1.0"));
        assertEquals(View.GONE, about.findViewById(R.id.iv_apk_version_new).getVisibility());

        // The check opens ApkVersionCheckActivity for a result; that request is taken and run
        // here.
        about.onCheckAppUpdate(null);
        Intent check = shadowOf(about).getNextStartedActivityForResult().intent;
        ApkVersionCheckActivity checker = Robolectric.buildActivity(ApkVersionCheckActivity.class, check).setup().get();
        // The checker finishes by itself once the server has answered.
        PayActivityTest.waitFor(checker::isFinishing);

        Intent offer = shadowOf(checker).getNextStartedActivity();
        assertEquals(ApkUpdateActivity.class.getName(), offer.getComponent().getClassName());
        // The version the server reported is kept in the settings.
        assertEquals("2.0", StreamApp.getInstance().getSettingsStore().getApkVersionServer());
        ApkUpdateActivity update = Robolectric.buildActivity(ApkUpdateActivity.class, offer).setup().get();
        // The offer text is the update_apk string, the version with a leading v, then each
        // change-log line after CRLF, numbered from 1: v2.0, 1.更快, 2.更稳.
        assertEquals(about.getString(R.string.update_apk) + "v2.0\r\n1.更快\r\n2.更稳", text(update, R.id.tv_record_duration));

        // back on the about screen the new-version mark replaces the "latest" text
        shadowOf(about).receiveResult(check, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_apk_version_new).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.tv_is_last_version).getVisibility());
    }

    @Test
    public void checkOfTheInstalledVersionSaysLatestAndATouchThenCloses() throws Exception {
        ApkVersionCheckActivity checker = Robolectric.buildActivity(ApkVersionCheckActivity.class).setup().get();
        // Polls until the checker shows its result text; here the stub's version is the installed
        // one.
        PayActivityTest.waitFor(() -> checker.findViewById(R.id.tv_apk_version_checker).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, checker.findViewById(R.id.rl_apk_version_checker).getVisibility());
        assertNull(shadowOf(checker).getNextStartedActivity());
        assertFalse(StreamApp.getInstance().getSettingsStore().isNewVersionAvailable());
        assertFalse(checker.isFinishing());
        // A touch-down anywhere is consumed and closes the checker; the event is built with zero
        // times, coordinates and meta state.
        assertTrue(checker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertTrue(checker.isFinishing());
    }

    @Test
    public void updateDownloadsTheServedApkAndOpensTheInstaller() throws Exception {
        // Marks external storage as mounted so the download has somewhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        byte[] apk = new byte[50000];
        // Fills 50,000 bytes with i * 31 cut to a byte, so the content varies and a shifted or
        // reordered chunk would not compare equal.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        server.apk = apk;
        server.version.setVersion("2.0");
        // ApkUpdateActivity reads the offered version as JSON from the version extra.
        Intent offer = new Intent().putExtra("version", server.version.toJson());
        ApkUpdateActivity update = Robolectric.buildActivity(ApkUpdateActivity.class, offer).setup().get();

        update.onUpdate(null);
        // Accepting the offer ends the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertTrue(update.isFinishing());
        Intent start = shadowOf(update).getNextStartedService();
        // The started services are read in order until UpdateService is found.
        while (!UpdateService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(update).getNextStartedService(); // StreamApp starts MonitorService first
        }

        // Runs the service's start command by hand, with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);

        ShadowApplication app = shadowOf(StreamApp.getInstance());
        // The installer is started on the application, not on the activity, once the download
        // ends.
        PayActivityTest.waitFor(() -> app.peekNextStartedActivity() != null);
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) StreamApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
        assertNull(notifications.getNotification(0)); // the progress notification is gone

        // The installer's data points at the downloaded file.
        File file = new File(install.getData().getPath());
        // The file length is polled before the bytes are read, then the whole content must match
        // what the stub served.
        PayActivityTest.waitFor(() -> file.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void updateWithoutALengthInstallsAndACutDownloadDoesNot() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowApplication app = shadowOf(StreamApp.getInstance());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) StreamApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));

        // no length given: the end of the stream completes the download
        server.apkChunked = true;
        Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        // Without a length the download completes only at the end of the stream, and the installer
        // still opens.
        PayActivityTest.waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, app.getNextStartedActivity().getAction());

        // the connection ends before the given length: the progress goes away and nothing installs
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The app is pointed at it; the stub keeps running and is stopped in stopServer.
            AppConstants.serverUrl = "http://127.0.0.1:" + cut.getLocalPort() + "/";
            new Thread(() -> {
                // Accepts one connection and reads the request once. It promises 1000 bytes but
                // sends only the 8 of streamgo, then closes the socket when the block ends.
                try (Socket s = cut.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\nstreamgo".getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            }).start();
            Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
            // The progress notification, id 0, appears as soon as the download starts.
            assertNotNull(notifications.getNotification(0));
            // It is removed once the short stream ends.
            PayActivityTest.waitFor(() -> notifications.getNotification(0) == null);
        }
        // The installer intent from the first part was already taken, so any started activity here
        // would come from the cut download.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void privacyOpensTheTermsPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The privacy action opens TreatyActivity, built here from the started intent.
        about.onShowPrivacy(null);
        Intent intent = shadowOf(about).getNextStartedActivity();
        TreatyActivity treaty = Robolectric.buildActivity(TreatyActivity.class, intent).setup().get();
        assertEquals(about.getString(R.string.terms_and_privacy), text(treaty, R.id.tv_treaty_title));
        String body = text(treaty, R.id.tv_treaty);
        assertTrue(body.contains("隐私"));
        // The terms body is shown as text, without raw paragraph tags.
        assertFalse(body.contains("<p>"));
    }
}
