/*
 * Exercises ApiClient against a StubServer started fresh for each test, with
 * AppConstants.serverUrl pointed at it. One test walks configuration, login, registration, user
 * lookup and the account check. Another packs and unpacks messages with AppUtil and AesCipher, and
 * a third stops the server and checks each call's fallback value. Replies carrying data are read
 * by passing HttpReply.getObj to AppUtil.parseMessage and then parsing the unwrapped text into the
 * entity.
 */
package com.dalvilia.streamgo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.ChargeInfo;
import com.dalvilia.streamgo.entity.FeedbackInfo;
import com.dalvilia.streamgo.entity.HttpReply;
import com.dalvilia.streamgo.entity.LoginCallback;
import com.dalvilia.streamgo.entity.MessagePackage;
import com.dalvilia.streamgo.entity.OrderInfo;
import com.dalvilia.streamgo.entity.RegInfo;
import com.dalvilia.streamgo.entity.RequestParas;
import com.dalvilia.streamgo.entity.StatPara;
import com.dalvilia.streamgo.entity.SystemConfiguration;
import com.dalvilia.streamgo.entity.UserFlow;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wire every job rests on: ApiClient through HttpHelper, HttpReply and MessagePackage against
 * the backend stand-in, and the fallback each caller relies on when the server cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Account phone used for every login and registration; server.account(PHONE) looks up what the
     * server holds for it.
     */
    private static final String PHONE = "13900139000";
    private StubServer server;

    @Before
    public void startServer() {
        // A new server for each test, so each starts from a server of its own; serverUrl is static
        // and must be set before any ApiClient call.
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RegInfo regInfo(String token) {
        // Builds the registration payload sent by login, submitRegInfo and checkUser; the first
        // login below passes a null token.
        RegInfo reg = new RegInfo();
        reg.setPhone(PHONE);
        reg.setImei("860000000000001");
        reg.setToken(token);
        reg.setBrand("robolectric");
        reg.setOsType((byte) 1);
        reg.setDeviceToken("push-token-1");
        return reg;
    }

    @Test
    public void configurationIsReadAndRegistrationIsWrittenThroughTheStandIn() {
        SystemConfiguration config = ApiClient.getSystemConfiguration();
        assertEquals(server.url(), config.getConfiguration().get("http_server"));
        assertEquals("您的确认码是：", config.getConfiguration().get("sms_confirm_code_tag"));

        HttpReply reply = ApiClient.login(regInfo(null));
        assertTrue(reply.isSuccess());
        LoginCallback login = new LoginCallback();
        // The reply's object is a packed message: parseMessage unwraps it and
        // LoginCallback.toObject fills the user id, token and mobile info from the inner JSON.
        assertTrue(login.toObject(AppUtil.parseMessage(reply.getObj()).getMessage()));
        assertEquals(server.account(PHONE).user.getId(), login.getUserId());
        assertEquals(server.account(PHONE).token, login.getToken());
        assertEquals(Integer.valueOf(1), login.getMobileInfo().getMobileType());

        assertTrue(ApiClient.submitRegInfo(regInfo(login.getToken())).isSuccess());
        // Read while holding the server's monitor, the lock these tests take whenever they read
        // server state.
        synchronized (server) {
            assertEquals("push-token-1", server.account(PHONE).reg.getDeviceToken());
            assertEquals("robolectric", server.account(PHONE).reg.getBrand());
        }
        assertEquals(PHONE, ApiClient.getUser(PHONE, login.getToken()).getPhone());

        // CheckAccountTask logs the user out only on this exact failure message
        HttpReply stale = ApiClient.checkUser(regInfo("old-token"));
        assertFalse(stale.isSuccess());
        assertEquals("no user found", stale.getMessage());
        assertTrue(ApiClient.checkUser(regInfo(login.getToken())).isSuccess());
    }

    @Test
    public void packedMessagesRoundTripAsTheAppAndTheServerUseThem() throws Exception {
        FeedbackInfo info = new FeedbackInfo();
        info.setUserId(7);
        info.setFeedback("流量到账慢");
        // toMessageJson packs the entity; MessagePackage.toObject on the packed JSON recovers the
        // same plain JSON that toJson gives.
        String json = AppUtil.toMessageJson(info);
        MessagePackage sent = new MessagePackage();
        assertTrue(sent.toObject(json));
        assertEquals(info.toJson(), sent.getMessage());

        // the wrapped key and the text are one-line Base64, the text is not readable on the wire
        MessagePackage raw = JsonUtils.fromJson(json, MessagePackage.class);
        assertFalse(raw.getKey().contains("\n"));
        assertFalse(raw.getMessage().contains("流量"));
        assertEquals(info.toJson(), AppUtil.parseMessage(AppUtil.packMessage(info.toJson())).getMessage());

        // a fresh AES key for each package, a 16-byte IV both ways
        assertNotEquals(raw.getKey(), JsonUtils.fromJson(AppUtil.packMessage("x"), MessagePackage.class).getKey());
        // Sixteen ASCII characters give a 16-byte key, and the 19-byte text is longer than one
        // 16-byte block, so the round trip crosses a block boundary.
        byte[] key = AppUtil.toUtf8Bytes(RandomStrings.randomAlphanumeric(16));
        byte[] text = AppUtil.toUtf8Bytes("0123456789abcdefXYZ");
        assertEquals("0123456789abcdefXYZ", AppUtil.bytesToUtf8(AesCipher.decrypt(AesCipher.encrypt(text, key), key)));

        // a package whose key was not made with the app's key pair does not parse
        raw.setKey(AppUtil.encodeBytes(key));
        assertNull(AppUtil.parseMessage(JsonUtils.toJson(raw)));
        // Input that is not JSON at all yields null too, rather than throwing.
        assertNull(AppUtil.parseMessage("not json"));
    }

    @Test
    public void eachCallFallsBackAsItsCallersExpectWhenTheServerIsDown() {
        // Stopping the server first means every call below meets an unreachable server.
        server.stop();
        RegInfo reg = regInfo("t");
        StatPara stat = new StatPara();
        stat.setStatType((byte) 1);
        stat.setUserId(1);
        RequestParas paras = new RequestParas();
        paras.setUserId(1);

        // Fallbacks differ by call: -1 from queryCharge, pages with zero items or total, null
        // objects, empty strings, false flags and failed HttpReplies.
        assertEquals(-1, ApiClient.queryCharge(PHONE, "01000000100001", 1, 3));
        assertEquals(0, ApiClient.getDataDetail(stat, 1, 10).getItems().size());
        assertNull(ApiClient.getDiscoveries(0, paras));
        assertEquals(0, ApiClient.getGift(1).getGiftType());
        assertEquals(0, ApiClient.getGoodsList("", -1, -1).getItems().size());
        assertEquals(0, ApiClient.getGoodsInfoList(1, 1, 10).getTotal());
        assertFalse(ApiClient.submitRegInfo(reg).isSuccess());
        assertNull(ApiClient.getStatResult(stat));
        // The configuration comes back as an empty map rather than null, so readers can call get
        // on it without a null check.
        assertTrue(ApiClient.getSystemConfiguration().getConfiguration().isEmpty());
        assertNull(ApiClient.getUser(PHONE, "t"));
        assertEquals("", ApiClient.applyCharge(new ChargeInfo()));
        assertEquals("", ApiClient.createOrder(new OrderInfo()));
        assertEquals("", ApiClient.submitUserFlow(new UserFlow()));
        assertEquals("", ApiClient.getNewVersionInfo("goods"));
        assertFalse(ApiClient.sendFeedback(new FeedbackInfo()));
        HttpReply check = ApiClient.checkUser(reg);
        assertFalse(check.isSuccess());
        // A network failure carries a different message, so the logout that hinges on "no user
        // found" is not triggered.
        assertNotEquals("no user found", check.getMessage());
        assertNull(ApiClient.getMacroStat());
        assertNull(ApiClient.getUserPhones(1));
        assertFalse(ApiClient.isPaid("20260101000000001"));
        assertNull(ApiClient.getShareBonus());
        assertFalse(ApiClient.checkImei(reg));
        assertFalse(ApiClient.rollbackOrder("20260101000000001"));
        assertNull(ApiClient.getMobileInfo(PHONE));
        assertNull(ApiClient.getVersion());
        assertEquals("", ApiClient.getCustomerContact(PHONE));
        assertEquals("", ApiClient.getWeixinSign("appid=x&"));
        assertEquals("", ApiClient.getAlipaySign("partner=\"x\""));
        assertFalse(ApiClient.login(reg).isSuccess());
    }
}
