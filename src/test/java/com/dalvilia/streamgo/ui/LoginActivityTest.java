/*
 * Tests the login screen against a StubServer. It covers a code the server issues, the local
 * checks of phone and code, a code read from an incoming SMS, a new device confirmed with a second
 * code, and the no-network dialog. The static helpers build on each other: logIn uses requestCode,
 * which types the phone, presses the code button and calls runCodeDialog. runCodeDialog runs the
 * GetConfirmCodeActivity that was started, waits for it to finish and hands its result back to the
 * caller. Each helper takes the started intent off the shadow, so what stays queued is only what
 * the login itself starts.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Phone number the tests log in with.
     */
    static final String PHONE = "13800138000";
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

    /** Runs the code dialog a screen started for its result and hands the result back. */
    static String runCodeDialog(Activity caller) throws InterruptedException {
        Intent request = shadowOf(caller).getNextStartedActivity();
        // The caller's next started activity must be the code dialog.
        assertEquals(GetConfirmCodeActivity.class.getName(), request.getComponent().getClassName());
        // setup runs the whole lifecycle, so the dialog fetches the code itself and finishes with
        // it.
        GetConfirmCodeActivity dialog = Robolectric.buildActivity(GetConfirmCodeActivity.class, request).setup().get();
        waitFor(dialog::isFinishing);
        ShadowActivity shadow = shadowOf(dialog);
        // Passes the dialog's result code and intent to the caller as its activity result.
        shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        return shadow.getResultIntent().getStringExtra("code");
    }

    /** Types the phone, asks for the code with the button and returns the code the server issued. */
    static String requestCode(LoginActivity login, String phone) throws InterruptedException {
        login.phoneInput.setText(phone);
        login.confirmCodeButton.performClick();
        return runCodeDialog(login);
    }

    /** Logs in with the server's code; returns the screen the login page opened. */
    static Intent logIn(String phone) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The code the dialog returned is typed in.
        login.confirmCodeInput.setText(requestCode(login, phone));
        login.login(null);
        // Returns the next screen without waiting for the login screen to finish, since on a new
        // device it opens the confirmation screen and stays open.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void loginWithTheIssuedCodeStoresTheAccountAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(login, PHONE);
        // The dialog returned exactly the code the stub issued for this phone.
        assertEquals(server.confirmCodes.get(PHONE), code);

        login.confirmCodeInput.setText(code);
        login.login(null);
        // The login request is asynchronous; the screen finishes once it succeeds.
        waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        PreferenceStore prefs = StreamApp.getInstance().getSettingsStore();
        StubServer.Account account = server.account(PHONE);
        assertFalse(prefs.isLogout());
        assertEquals(PHONE, prefs.getAccount());
        assertEquals(account.token, prefs.getUserToken());
        // The stored token and user id are the stub account's.
        assertEquals(account.user.getId().intValue(), prefs.getUserId());
    }

    @Test
    public void malformedPhoneAndEmptyOrWrongCodeAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneInput.setText("23800138000");
        login.confirmCodeButton.performClick();
        // A number the phone check rejects gets a toast and no code dialog.
        assertEquals(login.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        String code = requestCode(login, PHONE);
        login.confirmCodeInput.setText("");
        login.login(null);
        // The empty code, and below it the issued code with a digit appended, are both refused
        // locally with their own toasts.
        assertEquals(login.getString(R.string.error_confirm_code_none), ShadowToast.getTextOfLatestToast());

        login.confirmCodeInput.setText(code + "0");
        login.login(null);
        assertEquals(login.getString(R.string.error_confirm_code_err), ShadowToast.getTextOfLatestToast());

        // no login request was started
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsFillsTheCodeAndAnswersTheCodeDialog() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneInput.setText(PHONE);
        login.confirmCodeButton.performClick();
        // created, not started: the dialog waits for the SMS without asking the server
        Intent request = shadowOf(login).getNextStartedActivity();
        GetConfirmCodeActivity dialog = Robolectric.buildActivity(GetConfirmCodeActivity.class, request).create().get();

        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The SMS text wraps the app name in brackets and puts the code right after the configured
        // code prompt.
        String text = "【" + AppConstants.appName + "】" + AppConstants.smsCodeMessage + "246810，请勿告诉他人";
        // The pdus extra carries an array of raw PDUs, here just one.
        sms.putExtra("pdus", new Object[]{deliverPdu("1069000", text)});
        login.sendBroadcast(sms);
        // Delivers the broadcast, so the login screen's receiver fills in the code and closes the
        // waiting dialog.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("246810", login.confirmCodeInput.getText().toString());
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals("246810", shadowOf(dialog).getResultIntent().getStringExtra("code"));
    }

    /** A GSM SMS-DELIVER PDU without SMSC, with UCS-2 text. */
    static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not bytes: 7 for 1069000.
        out.write(from.length());
        out.write(0x81);
        // An odd number of digits is padded with F to fill the last byte.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Digits are packed two per byte with the second digit in the high nibble: 1069000F
            // gives 0x01, 0x96, 0x00, 0xF0.
            out.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        out.write(0x00);
        // The coding-scheme byte selects UCS-2 to match the UTF-16BE body below.
        out.write(0x08);
        // These seven bytes fill the fixed-size timestamp field.
        out.write(new byte[]{0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // The length byte counts body bytes, two for each character of this text.
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    @Test
    public void loginFromANewDeviceIsConfirmedWithAnSmsCode() throws Exception {
        // A first login ties the account to this device at the stub; then the app is marked logged
        // out and the stub's account gets another device id.
        logIn(PHONE);
        StreamApp.getInstance().getSettingsStore().setLogout(true);
        server.account(PHONE).imei = "860000000000001";

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.confirmCodeInput.setText(requestCode(login, PHONE));
        login.login(null);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Instead of the main screen, the login opens ChangePhoneActivity and stays open.
        Intent confirm = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangePhoneActivity.class.getName(), confirm.getComponent().getClassName());
        assertFalse(login.isFinishing());
        // still logged out: leaving the check here does not open the main page at the next start
        assertTrue(StreamApp.getInstance().getSettingsStore().isLogout());

        ChangePhoneActivity changePhone = Robolectric.buildActivity(ChangePhoneActivity.class, confirm).setup().get();
        // That screen asks for its own code through the code dialog.
        String code = runCodeDialog(changePhone);
        ((EditText) changePhone.findViewById(R.id.et_change_imei_confirm_code)).setText(code);
        changePhone.onConfirm(null);
        // Confirming closes it at once; the device id at the stub changes later, so it is polled.
        assertTrue(changePhone.isFinishing());
        waitFor(() -> !"860000000000001".equals(server.account(PHONE).imei));
        // The stub now holds this device's id.
        assertEquals(StreamApp.getInstance().getImei(), server.account(PHONE).imei);

        // Handing that result back lets the login open the main screen and finish, and clears the
        // logged-out flag.
        shadowOf(login).receiveResult(confirm, shadowOf(changePhone).getResultCode(), shadowOf(changePhone).getResultIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(StreamApp.getInstance().getSettingsStore().isLogout());
    }

    @Test
    public void offlineOpensTheNoNetworkDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and wifi report disconnected before the screen is built.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // setup has already opened the no-network dialog.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NoNetworkActivity.class.getName(), next.getComponent().getClassName());

        NoNetworkActivity dialog = Robolectric.buildActivity(NoNetworkActivity.class, next).setup().get();
        // The settings action opens the wireless settings and closes the dialog.
        dialog.onSetting(null);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(dialog).getNextStartedActivity().getAction());
        assertTrue(dialog.isFinishing());

        // a device without a mobile radio has no mobile network info at all
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With wifi still disconnected and no mobile info at all, the dialog opens again.
        assertEquals(NoNetworkActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
