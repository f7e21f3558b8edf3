package com.dalvilia.streamgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.database.PreferenceStore;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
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
    public void logoutReturnsToLoginAndCancelKeepsTheAccount() throws Exception {
        LoginActivityTest.logIn(LoginActivityTest.PHONE);
        PreferenceStore prefs = StreamApp.getInstance().getSettingsStore();
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        TextView account = profile.findViewById(R.id.tv_profile_user_account);
        assertEquals(LoginActivityTest.PHONE, account.getText().toString());

        // The dialog is fetched afresh after each onLogout call, because the second round answers
        // a newly shown dialog, not the dismissed one.
        profile.onLogout(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the tasks the button click posted to the main looper, so the flag, started-activity
        // and finishing checks below see their effects.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.isLogout());
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertFalse(profile.isFinishing());

        profile.onLogout(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.isLogout());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }
}
