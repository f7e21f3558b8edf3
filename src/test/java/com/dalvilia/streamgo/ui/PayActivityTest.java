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
import com.dalvilia.streamgo.pay.wxpay.WxpayChannel;
import com.dalvilia.streamgo.server.StubServer;
import com.dalvilia.streamgo.server.WxPayServer;
import com.dalvilia.streamgo.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** Buy a data plan, with balance, points and bonus deducted, and pay. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    static final String PHONE = "13800000001";
    private StubServer server;
    private WxPayServer wxServer;
    /**
     * Holds the order screen from payWithWx, so tests can read its result code after the helper
     * returns.
     */
    private OrderPostActivity wxPost;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
        wxServer = WxPayServer.start(server);
        WxpayChannel.unifiedOrderUrl = wxServer.url();
    }

    @After
    public void stopServer() {
        // Restores the cancel answers (-2 for WeChat, "6001" for Alipay) that
        // alipayOrderIsCreatedAndStaysUnpaid and wxPayNotPaidCancelsTheOrder depend on.
        WXAPIFactory.setPayErrCode(-2);
        PayTask.setResultStatus("6001");
        wxServer.stop();
        server.stop();
    }

    /** Logs the phone in on the backend stand-in and puts its id and token on StreamApp. */
    static StubServer.Account logIn(StubServer server, String phone) {
        RegInfo reg = new RegInfo();
        reg.setPhone(phone);
        // The password is the phone itself.
        reg.setPassword(phone);
        assertTrue(ApiClient.login(reg).isSuccess());
        // Id and token are read back from the stub's account, so StreamApp holds exactly what the
        // server issued.
        StubServer.Account account = server.account(phone);
        StreamApp.getInstance().setLoginUserId(account.user.getId());
        StreamApp.getInstance().setAccountName(phone);
        StreamApp.getInstance().setUserToken(account.token);
        return account;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The looper is idled before each check, so callbacks posted from background threads can
        // run. The last idle and check after the loop let a condition met during the final sleep
        // still pass; otherwise the test fails with "timed out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private PayActivity openPay(String goodsSn, String phone) throws InterruptedException {
        // An sn that is not in server.goods leaves goods null, and the call to toJson then throws.
        Goods goods = null;
        for (Goods g : server.goods) {
            if (g.getSn().equals(goodsSn)) goods = g;
        }
        Intent intent = new Intent().putExtra("goods", goods.toJson()).putExtra("phone", phone);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The tests take the bonus box being enabled as the sign that the screen has finished
        // loading the account.
        waitFor(() -> pay.bonusBox.isEnabled());
        return pay;
    }

    private static String payable(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString();
    }

    /** Runs the OrderPostActivity the pay screen started until it finishes. */
    static OrderPostActivity post(Activity from) throws InterruptedException {
        // getNextStartedActivity consumes the intent, so a second call to post on the same
        // activity sees the following start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderPostActivity.class.getName(), next.getComponent().getClassName());
        OrderPostActivity post = Robolectric.buildActivity(OrderPostActivity.class, next).setup().get();
        waitFor(post::isFinishing);
        return post;
    }

    @Test
    public void alipayOrderIsCreatedAndStaysUnpaid() throws Exception {
        logIn(server, PHONE);
        // The charge phone differs from the login phone; this plan costs 3.00.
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
        // Choosing Alipay stores pay id 2 on the order.
        assertEquals(2, order.info.getPayId());
        // the Alipay stand-in answers "cancelled": the order is rolled back, never paid
        assertFalse(order.paid);
        assertTrue(order.cancelled);
        assertFalse(ApiClient.isPaid(order.sn));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(post).getResultCode());
        // When the payment is cancelled, no result page is started.
        assertEquals(null, shadowOf(post).getNextStartedActivity());
    }

    /**
     * Pays a plan with WeChat: the order screen waits for WeChat's answer, which opens the result
     * page; returns that page once the order screen (kept in wxPost) has finished.
     */
    private WXPayEntryActivity payWithWx(boolean paid) throws InterruptedException {
        logIn(server, PHONE);
        PayActivity pay = openPay("01000000300002", PHONE);
        pay.findViewById(R.id.item_pay_by_wx).performClick();
        pay.onPay(null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        OrderPostActivity post = Robolectric.buildActivity(OrderPostActivity.class, next).setup().get();
        wxPost = post;
        // Waits for the WeChat request while the order screen stays open, waiting for the answer.
        waitFor(() -> shadowOf(post).peekNextStartedActivity() != null);
        assertFalse(post.isFinishing());
        StubServer.Order order = server.orders.values().iterator().next();
        Map<String, String> prepay = wxServer.prepays.values().iterator().next();
        assertEquals(order.sn, prepay.get("out_trade_no"));
        // total_fee is in fen: 5.00 × 100 = 500.
        assertEquals("500", prepay.get("total_fee"));
        if (paid) {
            // Marking the order paid before the answer arrives lets the result page find it paid.
            server.markPaid(order.sn);
        }
        Intent answer = shadowOf(post).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        waitFor(post::isFinishing);
        return entry;
    }

    @Test
    public void wxPayNotPaidCancelsTheOrder() throws Exception {
        WXPayEntryActivity entry = payWithWx(false);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.rl_wx_pay_failure).getVisibility());
        StubServer.Order order = server.orders.values().iterator().next();
        assertTrue(order.cancelled);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wxPost).getResultCode());
    }

    @Test
    public void wxPayPaidShowsSuccess() throws Exception {
        WXAPIFactory.setPayErrCode(0);
        WXPayEntryActivity entry = payWithWx(true);
        assertEquals(Activity.RESULT_OK, shadowOf(wxPost).getResultCode());
        waitFor(() -> entry.findViewById(R.id.rl_wx_pay_success).getVisibility() == View.VISIBLE);
        assertEquals("支付成功，共支付5.00元", ((TextView) entry.findViewById(R.id.tv_wx_pay_success)).getText().toString());
    }

    @Test
    public void alipayPaidShowsSuccessOnceTheOrderIsPaid() throws Exception {
        PayTask.setResultStatus("9000");
        logIn(server, PHONE);
        PayActivity pay = openPay("01000000100001", PHONE);
        pay.findViewById(R.id.item_pay_by_alipay).performClick();
        pay.onPay(null);
        OrderPostActivity post = post(pay);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        StubServer.Order order = server.orders.values().iterator().next();
        assertFalse(order.cancelled);

        Intent result = shadowOf(post).getNextStartedActivity();
        // The default of 2 makes a missing "ts" extra fail rather than pass as 0.
        assertEquals((byte) 0, result.getByteExtra("ts", (byte) 2));
        // markPaid returns true for an unpaid order; the result page polls, so it shows success
        // only once the order is paid.
        assertTrue(server.markPaid(order.sn));
        PayEntryActivity entry = Robolectric.buildActivity(PayEntryActivity.class, result).setup().get();
        waitFor(() -> entry.findViewById(R.id.rl_pay_success).getVisibility() == View.VISIBLE);
        assertEquals("支付成功，共支付3.00元", ((TextView) entry.findViewById(R.id.tv_pay_success)).getText().toString());
    }

    @Test
    public void deductionsFollowThePayableAmount() throws Exception {
        StubServer.Account account = logIn(server, PHONE);
        account.user.setMoney(4.0);
        // Trace for the 5.00 plan: the score takes off 2.00, leaving 3.00, and the 4.00 balance
        // then covers that 3.00, so usedMoney is 3.00, not 4.00.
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
