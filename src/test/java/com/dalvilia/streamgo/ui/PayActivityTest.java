package com.dalvilia.streamgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.OrderInfo;
import com.dalvilia.streamgo.entity.RegInfo;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** J6: buy a data plan, with balance, points and bonus deducted, and pay. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    static final String PHONE = "13800000001";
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

    /** Logs the phone in on the backend stand-in and puts its id and token on StreamApp. */
    static StubServer.Account logIn(StubServer server, String phone) {
        RegInfo reg = new RegInfo();
        reg.setPhone(phone);
        reg.setPassword(phone);
        assertTrue(ApiClient.login(reg).isSuccess());
        StubServer.Account account = server.account(phone);
        StreamApp.getInstance().setLevel(account.user.getId());
        StreamApp.getInstance().setAccountName(phone);
        StreamApp.getInstance().setChannel(account.token);
        return account;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private PayActivity openPay(String goodsSn, String phone) throws InterruptedException {
        Goods goods = null;
        for (Goods g : server.goods) {
            if (g.getSn().equals(goodsSn)) goods = g;
        }
        Intent intent = new Intent().putExtra("goods", goods.toJson()).putExtra("phone", phone);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        waitFor(() -> pay.bonusBox.isEnabled());
        return pay;
    }

    private static String payable(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString();
    }

    /** Runs the OrderPostActivity the pay screen started until it finishes. */
    static OrderPostActivity post(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderPostActivity.class.getName(), next.getComponent().getClassName());
        OrderPostActivity post = Robolectric.buildActivity(OrderPostActivity.class, next).setup().get();
        waitFor(post::isFinishing);
        return post;
    }

    @Test
    public void alipayOrderIsCreatedAndStaysUnpaid() throws Exception {
        logIn(server, PHONE);
        PayActivity pay = openPay("01000000100001", "13900000002");
        // points only count for the login phone's own top-up
        assertFalse(((CompoundButton) pay.findViewById(R.id.chk_use_account_score)).isEnabled());
        assertTrue(((CompoundButton) pay.findViewById(R.id.chk_use_account_money)).isEnabled());
        assertEquals("3.00", payable(pay));

        pay.findViewById(R.id.item_pay_by_alipay).performClick();
        pay.onPay(null);
        OrderPostActivity post = post(pay);

        assertEquals(1, server.orderCount());
        StubServer.Order order = server.orders.values().iterator().next();
        assertTrue(order.stream);
        assertEquals(3.0, order.price, 0.001);
        assertEquals("13900000002", order.info.getPhone());
        assertEquals(2, order.info.getPayId());
        // the Alipay stand-in answers "cancelled": the order is rolled back, never paid
        assertFalse(order.paid);
        assertTrue(order.cancelled);
        assertFalse(ApiClient.isPaid(order.sn));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(post).getResultCode());
        assertEquals(null, shadowOf(post).getNextStartedActivity());
    }

    @Test
    public void deductionsFollowThePayableAmount() throws Exception {
        StubServer.Account account = logIn(server, PHONE);
        account.user.setMoney(4.0);
        account.user.setScore(200);  // 2.00 at the score ratio 0.01
        account.user.setBonus(100L); // 10.00 at the China Mobile ratio 0.1
        PayActivity pay = openPay("01000000300002", PHONE);  // 5.00
        CompoundButton money = (CompoundButton) pay.findViewById(R.id.chk_use_account_money);
        CompoundButton score = (CompoundButton) pay.findViewById(R.id.chk_use_account_score);
        CompoundButton bonus = (CompoundButton) pay.findViewById(R.id.chk_use_bonus);
        assertEquals("￥4.00", ((TextView) pay.findViewById(R.id.tv_pay_account_money)).getText().toString());
        assertEquals("￥10.00", ((TextView) pay.findViewById(R.id.tv_pay_can_used_bonus)).getText().toString());
        assertEquals("5.00", payable(pay));

        score.setChecked(true);
        assertEquals("3.00", payable(pay));
        // the balance pays only what is left
        money.setChecked(true);
        assertEquals("0.00", payable(pay));
        assertEquals(3.0, pay.usedMoney, 0.001);
        money.setChecked(false);
        assertEquals("3.00", payable(pay));
        // the bonus is cut to the stream that covers the rest
        bonus.setChecked(true);
        assertEquals("0.00", payable(pay));
        assertEquals(3.0, pay.bonusMoney, 0.001);
        assertEquals(30, pay.bonusStream);
        // withdrawing the points gives back just what they paid
        score.setChecked(false);
        assertEquals("2.00", payable(pay));
        assertEquals(0, pay.usedScore);
        money.setChecked(true);
        assertEquals("0.00", payable(pay));

        // nothing is left to pay: the order completes on the server without a payment
        pay.onPay(null);
        OrderPostActivity post = post(pay);
        StubServer.Order order = server.orders.values().iterator().next();
        OrderInfo info = order.info;
        assertEquals(0.0, info.getPrice(), 0.001);
        assertEquals(2.0, info.getUsedMoney(), 0.001);
        assertEquals(0, (int) info.getUsedScore());
        assertEquals(30, info.getBonusStream());
        assertEquals(3.0, info.getBonusMoney(), 0.001);
        assertTrue(order.paid);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        Intent result = shadowOf(post).getNextStartedActivity();
        assertEquals(PayEntryActivity.class.getName(), result.getComponent().getClassName());
        PayEntryActivity entry = Robolectric.buildActivity(PayEntryActivity.class, result).setup().get();
        assertEquals(View.VISIBLE, entry.findViewById(R.id.rl_pay_success).getVisibility());
    }
}
