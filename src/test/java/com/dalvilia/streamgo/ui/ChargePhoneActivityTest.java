/*
 * Tests the screen that picks the phone to charge, with one stored phone for the logged-in user
 * and a StubServer answering number lookups. setUp saves that phone before building
 * ChargePhoneActivity, so the list starts with it. Typing into the input filters the list. Picking
 * a row, or confirming a new number, ends the screen with RESULT_OK and the number in the phone
 * extra. A new number is looked up at the server first and is saved locally only when the lookup
 * knows it.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.database.AppDataStore;
import com.dalvilia.streamgo.entity.UserPhone;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choose or enter the phone to charge. */
@RunWith(RobolectricTestRunner.class)
public class ChargePhoneActivityTest {
    private StubServer server;
    private int userId;
    private ChargePhoneActivity selector;
    private ListView phones;
    private EditText input;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
        // logIn returns the stub account; its user id owns the stored phone.
        userId = logIn(server, PayActivityTest.PHONE).user.getId();
        UserPhone saved = new UserPhone();
        saved.setUserId(userId);
        saved.setPhone("13800000009");
        saved.setCarrier(1);
        saved.setProvince(11);
        // Saved before the activity is built so its list includes the phone.
        StreamApp.getInstance().getRecordDao().savePhone(saved);
        selector = Robolectric.buildActivity(ChargePhoneActivity.class).setup().get();
        phones = (ListView) selector.findViewById(R.id.lst_phones);
        input = (EditText) selector.findViewById(R.id.et_charge_phone);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void storedPhoneIsListedAndChosen() {
        assertEquals(1, phones.getAdapter().getCount());
        input.setText("139");
        // The list keeps only stored phones starting with the typed digits: 139 matches none, 138
        // matches 13800000009.
        assertEquals(0, phones.getAdapter().getCount());
        input.setText("138");
        assertEquals(1, phones.getAdapter().getCount());

        // Clicking position 0 with no view picks that row directly.
        phones.performItemClick(null, 0, 0);
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals("13800000009", shadowOf(selector).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void newPhoneIsLookedUpAndSaved() throws Exception {
        input.setText("18600000003");
        selector.onConfirm(null);
        // The lookup is asynchronous, so the test waits for the screen to finish.
        waitFor(selector::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals("18600000003", shadowOf(selector).getResultIntent().getStringExtra("phone"));
        AppDataStore store = StreamApp.getInstance().getRecordDao();
        assertTrue(store.phoneExists(userId, "18600000003"));
        // The carrier stored for the new phone comes from the server's lookup.
        assertEquals(2, store.findPhone("18600000003").getCarrier().intValue());
    }

    @Test
    public void badPhonesAreRefused() throws Exception {
        input.setText("1860000");
        selector.onConfirm(null);
        // A number that is too short is refused at once, with no lookup.
        assertEquals(selector.getString(R.string.buy_stream_phone_invalid), ShadowToast.getTextOfLatestToast());

        // no carrier knows this number segment
        input.setText("10000000000");
        selector.onConfirm(null);
        // An 11-digit number passes the local check, so this toast comes only after the server's
        // lookup fails and has to be awaited.
        waitFor(() -> selector.getString(R.string.phone_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(selector.isFinishing());
        // The refused number stays out of the local store.
        assertFalse(StreamApp.getInstance().getRecordDao().phoneExists(userId, "10000000000"));
    }
}
