/*
 * Tests ShakeActivity with an accelerometer registered on Robolectric's SensorManager shadow and a
 * fresh StubServer with a logged-in account. shake sends one reading to the registered listeners
 * and advances the main looper by a second. The first test checks that a 5-point gift is credited
 * on the server and that the activity stops listening during the countdown. It also checks that
 * the activity listens again once countingDown is cleared. The second test marks today's gift as
 * taken and checks the no-gift text, that no gift time is stored, and that listening resumes on
 * its own.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** A shake of the phone fetches a gift from the backend and shows it, then makes the user wait. */
@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {
    private StubServer server;
    private StubServer.Account account;
    private SensorManager sensors;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
        account = logIn(server, PayActivityTest.PHONE);
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Without a registered accelerometer, getDefaultSensor returns null and the activity has
        // no sensor to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Reports a strong reading to whoever listens and lets the two halves of the picture move. */
    private void shake() {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{2f, 18f, 9.8f}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(ShakeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shakeFetchesTheGiftAndRefusesShakesDuringTheWait() throws Exception {
        // Read before the shake so that the credit can be checked as a difference.
        int score = account.user.getScore();
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        assertTrue(shadowOf(sensors).hasListener(shake));

        shake();
        waitFor(() -> shake.giftCountLayout.getVisibility() == View.VISIBLE);
        assertEquals("积分 +5", text(shake, R.id.tv_gift));
        assertEquals(View.GONE, shake.progressBar.getVisibility());
        // Read under the server's lock, as the other tests do when they touch account data.
        synchronized (server) {
            assertEquals(score + 5, account.user.getScore().intValue());
        }
        // A gift stores its time in the settings store; the no-gift test checks that nothing is
        // stored.
        assertTrue(StreamApp.getInstance().getSettingsStore().hasShakeGiftTime());

        // the wait counts down on screen, and a shake inside it reaches no listener
        waitFor(() -> text(shake, R.id.tv_next_shake).matches("\\d+秒后可以再摇一次"));
        assertFalse(shadowOf(sensors).hasListener(shake));
        // No listener is registered, so this reading reaches nothing: the gift panel stays up and
        // the shake picture stays hidden.
        shake();
        assertEquals(View.VISIBLE, shake.giftCountLayout.getVisibility());
        assertEquals(View.GONE, shake.frameLayout.getVisibility());

        // the end of the wait brings the shake picture back and listens again
        shake.countingDown = false;
        waitFor(() -> shadowOf(sensors).hasListener(shake));
        assertEquals(View.VISIBLE, shake.frameLayout.getVisibility());
        assertEquals(View.GONE, shake.giftCountLayout.getVisibility());
    }

    @Test
    public void noGiftSaysSoAndListensAgainAfterAPause() throws Exception {
        synchronized (server) {
            // today's gift is already taken
            account.giftDay = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        }
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        shake();
        waitFor(() -> shake.noGiftLayout.getVisibility() == View.VISIBLE);
        // The screen must show exactly the no_gift format filled with 60.
        assertEquals(String.format(Locale.CHINA, shake.getString(R.string.no_gift), 60),
                text(shake, R.id.tv_next_shake));
        assertFalse(StreamApp.getInstance().getSettingsStore().hasShakeGiftTime());
        // Listening stops right after the answer and comes back with no action from the test,
        // unlike the gift case, which needed countingDown cleared.
        assertFalse(shadowOf(sensors).hasListener(shake));
        waitFor(() -> shadowOf(sensors).hasListener(shake));
    }
}
