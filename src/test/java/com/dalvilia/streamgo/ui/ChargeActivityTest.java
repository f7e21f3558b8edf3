/*
 * Tests the balance top-up screen against a StubServer. setUp logs in through
 * PayActivityTest.logIn before building ChargeActivity, so the screen starts with a session.
 * Amounts are typed key by key into the amount field. Confirming either sends a charge order to
 * the stub or refuses with a toast and opens nothing.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Top up the account balance. */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {
    private StubServer server;
    private ChargeActivity charge;
    private EditText amount;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
        logIn(server, PayActivityTest.PHONE);
        charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        amount = (EditText) charge.findViewById(R.id.et_charge_money);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Appends one character at a time, as a keyboard would, so the field's checks act on each key
     * rather than on a whole string.
     */
    private void type(String keys) {
        for (char key : keys.toCharArray()) {
            amount.getText().append(key);
        }
    }

    @Test
    public void chargeOrderIsCreatedAndStaysUnpaid() throws Exception {
        type("12.5");
        charge.onConfirm(null);
        PayActivityTest.post(charge);

        // One order is expected; the first value in the stub's map is taken.
        StubServer.Order order = server.orders.values().iterator().next();
        // A top-up is not a stream order, and it carries pay id 2.
        assertFalse(order.stream);
        assertEquals(12.5, order.charge.getMoney(), 0.001);
        assertEquals(2, order.charge.getPayId());
        assertFalse(order.paid);
        // The order stays unpaid and the screen stays open.
        assertFalse(charge.isFinishing());
    }

    @Test
    public void amountKeepsTwoDecimals() {
        type("12.345");
        // The third decimal is dropped: 12.345 typed key by key becomes 12.34.
        assertEquals("12.34", amount.getText().toString());
        // the whole-number part can still be edited
        amount.getText().insert(0, "3");
        assertEquals("312.34", amount.getText().toString());
    }

    @Test
    public void zeroAmountIsRefused() {
        type("0.00");
        charge.onConfirm(null);
        // 0.00 is refused with a toast before any screen opens.
        assertEquals(charge.getString(R.string.charge_money_count_err), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(charge).getNextStartedActivity());
    }
}
