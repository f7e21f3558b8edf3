/*
 * Tests the screen that reports a pay result. It runs against a StubServer started fresh for each
 * test, with AppConstants.serverUrl pointed at it. Setup logs in a fixed phone and files a 10.0
 * charge through ApiClient, then keeps the returned serial number in sn. Each test opens
 * PayEntryActivity with an intent carrying that sn. One test marks the order paid on the server
 * and checks that the pending and success panels swap; the other opens the failure mode and checks
 * the order is cancelled on the server.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.ChargeInfo;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay result screen: it asks the backend whether the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class PayEntryActivityTest {
    private StubServer server;
    private String sn;

    @Before
    public void startServer() {
        server = StubServer.start();
        // Set before any request, so the charge below and the activity's own calls reach this
        // server and not an earlier test's.
        AppConstants.serverUrl = server.url();
        StubServer.Account account = logIn(server, PayActivityTest.PHONE);
        ChargeInfo charge = new ChargeInfo();
        charge.setUserId(account.user.getId());
        charge.setPayId(2);
        charge.setMoney(10.0);
        // Both tests look the order up on the server by sn, through markPaid and the orders map.
        sn = ApiClient.applyCharge(charge);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsPaidOnceTheOrderIsPaid() throws Exception {
        // as OrderPostHandler opens it after the Alipay client reported success
        Intent intent = new Intent().putExtra("price", 10.0).putExtra("sn", sn)
                .putExtra("ts", (byte) 0).putExtra("orderType", 0);
        PayEntryActivity entry = Robolectric.buildActivity(PayEntryActivity.class, intent).setup().get();
        View pending = entry.findViewById(R.id.rl_pay_success_no_feedback);
        View success = entry.findViewById(R.id.rl_pay_success);
        // The order starts unpaid, so the screen must settle on the pending panel while the
        // success panel stays hidden.
        waitFor(() -> pending.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, success.getVisibility());

        // markPaid returns true because the order is still open; the result button then asks the
        // backend again.
        assertTrue(server.markPaid(sn));
        entry.findViewById(R.id.btn_pay_get_result).performClick();
        waitFor(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pending.getVisibility());
        // The 10.0 price from the intent is shown with two decimals.
        assertEquals("支付成功，共支付10.00元", ((TextView) entry.findViewById(R.id.tv_pay_success)).getText().toString());
        // a balance charge gets no data-plan tips
        assertEquals(View.GONE, entry.findViewById(R.id.tv_charge_stream_tips).getVisibility());
    }

    @Test
    public void failureCancelsTheOrder() throws Exception {
        // as OrderPostHandler opens it when the pay channel cannot take the order
        Intent intent = new Intent().putExtra("ts", (byte) 2).putExtra("sn", sn);
        PayEntryActivity entry = Robolectric.buildActivity(PayEntryActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, entry.findViewById(R.id.rl_pay_failure).getVisibility());
        // After cancelling, the server refuses to mark the order paid, so markPaid returns false.
        waitFor(() -> server.orders.get(sn).cancelled);
        assertTrue(!server.markPaid(sn));
    }
}
