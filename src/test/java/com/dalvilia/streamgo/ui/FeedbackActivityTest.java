/*
 * Tests the feedback form against a local server. Blank text is refused on the spot, typed text
 * updates a counter label, and a successful send closes the form and leaves the message, phone and
 * user id on the server. A second test points the app at an address under which sending fails, to
 * show the form staying open with its text.
 */
package com.dalvilia.streamgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.FeedbackInfo;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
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

    @Test
    public void emptyFeedbackIsRefusedAndSentFeedbackReachesTheServer() throws Exception {
        // Logs in through the real login screen, so the sent feedback carries that account's phone
        // and user id.
        LoginActivityTest.logIn(LoginActivityTest.PHONE);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = feedback.findViewById(R.id.edit_content_text);

        // Text made only of spaces counts as empty and is refused before any request.
        input.setText("   ");
        feedback.onSend(null);
        assertEquals(feedback.getString(R.string.feedback_none), ShadowToast.getTextOfLatestToast());

        input.setText("希望增加流量提醒");
        // Idling the main looper lets any posted counter update run before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The counter label changes with the length of the typed text.
        assertEquals("192", ((TextView) feedback.findViewById(R.id.input_size_text)).getText().toString());

        feedback.onSend(null);
        PayActivityTest.waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_ok), ShadowToast.getTextOfLatestToast());
        // All three reads are made while holding the server's monitor, so they see one consistent
        // feedback list.
        synchronized (server) {
            assertEquals(1, server.feedback.size());
            FeedbackInfo sent = server.feedback.get(0);
            assertEquals("希望增加流量提醒", sent.getFeedback());
            assertEquals(LoginActivityTest.PHONE, sent.getPhone());
            assertEquals(server.account(LoginActivityTest.PHONE).user.getId(), sent.getUserId());
        }
    }

    @Test
    public void failedSendSaysTheServerIsBusyAndKeepsTheText() throws Exception {
        // No login here. The address points at a sub-path under which the send fails, so only the
        // error path is exercised.
        AppConstants.serverUrl = server.url() + "down/";
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_content_text)).setText("无法充值");
        feedback.onSend(null);
        String busy = feedback.getString(R.string.feedback_error);
        // The failure is reported from a background request, so the test waits for the busy toast.
        PayActivityTest.waitFor(() -> busy.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(busy, ShadowToast.getTextOfLatestToast());
        // The form stays open so the typed text is kept, and nothing reached the server.
        assertFalse(feedback.isFinishing());
        assertTrue(server.feedback.isEmpty());
    }
}
