/*
 * Robolectric tests that drive MainActivity and its side screens against a StubServer, which is
 * started, made the target of AppConstants.serverUrl and logged in to before each test, then
 * stopped after it. Each test seeds the stub with an account, discoveries, goods or a version, and
 * runs the background tasks synchronously to fill the local store. Only then does it build the
 * activity and check views, adapters and the intents the activity starts. The StreamApp
 * singleton's settings store, record DAO and user info carry state between the tasks, the
 * activities and the assertions. The logIn and waitFor helpers come from PayActivityTest, so both
 * classes share one login path and one polling loop.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.UserPhone;
import com.dalvilia.streamgo.entity.Version;
import com.dalvilia.streamgo.server.StubServer;
import com.dalvilia.streamgo.tasks.CheckVersionTask;
import com.dalvilia.streamgo.tasks.DiscoveryTask;
import com.dalvilia.streamgo.tasks.GoodsSyncTask;
import com.dalvilia.streamgo.tasks.SyncUserPhonesTask;

import com.tencent.android.tpush.XGPushConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home shell, home tab, discovery tab, new-discovery prompt, my tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Serves both as the login account and as the phone the home tab is expected to show as the
     * charge phone.
     */
    private static final String PHONE = "13800000001";
    private StubServer server;
    private StubServer.Account account;

    /**
     * serverUrl must point at the stub before logIn runs, because logIn calls ApiClient.login
     * against it.
     */
    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
        account = logIn(server, PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setup() runs create, start and resume. idle() then runs the work posted to the main looper,
     * so the views are filled before the caller asserts.
     */
    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    /**
     * Builds a fresh row from the adapter with a null convertView. This reads the adapter's data
     * at that position whether or not the row is laid out on screen.
     */
    private static String title(ListView items, int position) {
        return ((TextView) items.getAdapter().getView(position, null, items).findViewById(R.id.tv_discovery_title)).getText().toString();
    }

    /** Syncs the server's discoveries (and the user's totals) and keeps the new-discovery prompt quiet. */
    private void syncDiscoveries() {
        new DiscoveryTask().run();
        StreamApp.getInstance().getSettingsStore().setDiscoveryNoticeShow(DateUtil.getNowUnixTime().intValue());
    }

    @Test
    public void homeTabShowsScoreAndThePlansOfTheChosenPhone() throws Exception {
        // The score is set on the server-side account before the sync, so the home tab shows the
        // synced value "120".
        account.user.setScore(120);
        server.addDiscovery(account.user.getId(), 2, "公告", "今晚维护", null);
        syncDiscoveries();
        new SyncUserPhonesTask().run();
        MainActivity main = openMain();

        assertEquals("120", text(main, R.id.tv_main_score));
        assertEquals(PHONE, text(main, R.id.tv_charge_phone));
        ListView goods = list(main, R.id.lst_goods);
        // GoodsSyncTask has not run yet, so the catalogue is empty and the empty-state view shows.
        assertEquals(0, goods.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_goods_found).getVisibility());

        // the catalogue arrives while the home tab shows: GOODS_CHANGED reloads it and shows
        // the pending push text as a status notification
        StreamApp.getInstance().getSettingsStore().setNotifyContent("流量套餐已更新");
        // the catalogue also has a plan of a fourth carrier, which has no icon
        Goods fourth = new Goods();
        fourth.setId(9);
        fourth.setSn("04000000100009");
        fourth.setName("广电10M");
        fourth.setPrice(2.0);
        fourth.setRemark("全国通用，当月有效");
        server.goods.add(fourth);
        // The sync runs after the activity is up, so the tab learns of it through a reload rather
        // than at creation.
        new GoodsSyncTask().run();
        // Polls because the reload runs off the test thread and reaches the adapter through the
        // main looper.
        waitFor(() -> goods.getAdapter().getCount() == 4);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("流量套餐已更新", shadowOf(notifications).getAllNotifications().get(0).tickerText);
        // Once shown, the pending push text is reset to the empty string.
        assertEquals("", StreamApp.getInstance().getSettingsStore().getNotifyContent());

        // The clicked view is null and the position and id are 0, so this opens the first plan on
        // the list. That plan travels as JSON in the "goods" extra, together with the charge
        // phone.
        goods.performItemClick(null, 0, 0);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        Goods chosen = new Goods();
        chosen.toObject(pay.getStringExtra("goods"));
        assertEquals("01110005000004", chosen.getSn());
        assertEquals(PHONE, pay.getStringExtra("phone"));

        // another phone chosen in ChargePhoneActivity: its carrier's plans
        main.findViewById(R.id.rl_charge_phone).performClick();
        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargePhoneActivity.class.getName(), choose.getComponent().getClassName());
        UserPhone unicom = new UserPhone();
        unicom.setUserId(account.user.getId());
        unicom.setPhone("13000000002");
        unicom.setCarrier(2);
        unicom.setProvince(11);
        // The phone is saved locally with carrier 2 before the result arrives, and the home tab
        // then lists 2 plans for it.
        StreamApp.getInstance().getRecordDao().savePhone(unicom);
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("phone", "13000000002"));
        assertEquals("13000000002", text(main, R.id.tv_charge_phone));
        assertEquals(2, goods.getAdapter().getCount());

        // a carrier without an icon: its plans show without one
        UserPhone other = new UserPhone();
        other.setUserId(account.user.getId());
        other.setPhone("19200000004");
        other.setCarrier(4);
        other.setProvince(11);
        StreamApp.getInstance().getRecordDao().savePhone(other);
        // Reuses the first request intent for a second answer; the tab switches to the carrier-4
        // phone and lists its 1 plan.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("phone", "19200000004"));
        assertEquals(1, goods.getAdapter().getCount());
        View row = goods.getAdapter().getView(0, null, goods);
        // The row for carrier 4 keeps an ImageView with no drawable rather than hiding the row.
        assertNull(((ImageView) row.findViewById(R.id.iv_carrier_icon)).getDrawable());

        main.findViewById(R.id.rl_shake).performClick();
        assertEquals(ShakeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInWithAnotherPhoneShowsTheNewAccountOnEveryTab() throws Exception {
        server.addDiscovery(account.user.getId(), 2, "公告", "今晚维护", null);
        syncDiscoveries();
        new GoodsSyncTask().run();
        new SyncUserPhonesTask().run();
        // The controller is kept so the test can later drive pause, stop, new intent and resume on
        // the same instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListView goods = list(main, R.id.lst_goods);
        ListView items = list(main, R.id.lst_discovery);
        // Four plans for the login phone, and two discovery rows: the one item plus the list
        // footer.
        waitFor(() -> goods.getAdapter().getCount() == 4 && items.getAdapter().getCount() == 2);

        // logged out from the my tab: the singleTask main page waits behind the log-in page and is brought back
        main.findViewById(R.id.rl_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stops main as it would be when covered by the profile screen.
        controller.pause().stop();
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // onLogout(null) opens a confirm dialog; logging out happens only through its positive
        // button.
        profile.onLogout(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog runs its click listener from the looper
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // LoginActivityTest.logIn yields the intent that brings the singleTask main page back for
        // the new phone.
        Intent next = LoginActivityTest.logIn("13000000002");
        // newIntent delivers the intent to the existing instance, and the restart-to-resume cycle
        // refreshes it. The pager is back on tab 0 even though the my tab was selected before.
        controller.newIntent(next).restart().start().resume();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());

        assertEquals("13000000002", text(main, R.id.tv_charge_phone));
        assertEquals(2, goods.getAdapter().getCount());
        // The new account has no discoveries, so after the reload only the footer remains.
        waitFor(() -> items.getAdapter().getCount() == 1); // the footer only
        main.findViewById(R.id.rl_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13000000002", text(main, R.id.tv_user_no));
    }

    @Test
    public void scoreNoticeShowsOnTheHomeTabUntilClosed() throws Exception {
        // With score reminders on, a type-4 discovery raises the home-tab notice on the next sync.
        StreamApp.getInstance().getSettingsStore().setNotifyScoreChange(true);
        server.addDiscovery(account.user.getId(), 4, "积分变动", "购买 +10", null);
        syncDiscoveries();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View notice = main.findViewById(R.id.v_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // The notice shows exactly the sys-tips text the settings store holds.
        assertEquals(StreamApp.getInstance().getSettingsStore().getSysTips(), text(main, R.id.tv_notice));

        main.findViewById(R.id.btnCloseNotice).performClick();
        // A full stop-and-resume cycle makes the activity check the notice again; once closed, it
        // stays GONE.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, notice.getVisibility());

        // score reminders switched off in the settings: a new notice stays hidden
        StreamApp.getInstance().getSettingsStore().setNotifyScoreChange(false);
        server.addDiscovery(account.user.getId(), 4, "积分变动", "购买 +5", null);
        syncDiscoveries();
        // With reminders off, the sync leaves no pending sys-tips flag, so the following resume
        // has nothing to show.
        assertFalse(StreamApp.getInstance().getSettingsStore().isHasNoticeSysTips());
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void tabClickSwitchesPagesAndHighlightsTheTab() throws Exception {
        MainActivity main = openMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_content);
        int selected = main.getResources().getColor(R.color.menu_selected);
        int inactive = main.getResources().getColor(R.color.inactive_text);
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.rl_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager pages are 0 for home, 1 for discovery and 2 for my.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_my)).getCurrentTextColor());
        assertEquals(inactive, ((TextView) main.findViewById(R.id.tv_main)).getCurrentTextColor());

        main.findViewById(R.id.rl_discover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_discover)).getCurrentTextColor());
        assertEquals(inactive, ((TextView) main.findViewById(R.id.tv_my)).getCurrentTextColor());
        // the push registration's token is sent to the server
        String token = XGPushConfig.getToken(main);
        waitFor(() -> token.equals(server.account(PHONE).reg.getDeviceToken()));
    }

    @Test
    public void myTabShowsTheAccount() throws Exception {
        // These values come back formatted: 8.5 money shows as "8.50" with two decimals, and the
        // bonus of 30L as "30".
        account.user.setMoney(8.5);
        account.user.setScore(120);
        account.user.setBonus(30L);
        server.addDiscovery(account.user.getId(), 2, "公告", "今晚维护", null);
        syncDiscoveries();
        // the rank icons as LoginTask stores them
        StreamApp.getInstance().getUserInfo().setRankIconType(1);
        StreamApp.getInstance().getUserInfo().setRankIconCount(2);
        MainActivity main = openMain();
        main.findViewById(R.id.rl_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PHONE, text(main, R.id.tv_user_no));
        assertEquals("8.50", text(main, R.id.tv_user_money));
        assertEquals("120", text(main, R.id.tv_user_score));
        assertEquals("30", text(main, R.id.tv_user_bonus));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_rank_img2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_rank_img3).getVisibility());

        main.findViewById(R.id.rl_my_order).performClick();
        // The my-order row opens GoodsDetailActivity.
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rl_my_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discoveryItemsOpenTheirPageAndAreMarkedRead() throws Exception {
        int userId = account.user.getId();
        server.addDiscovery(userId, 2, "公告", "今晚维护", null);
        // Type 1 with a URL prefix: the page opened for it is that prefix with the user id
        // appended.
        server.addDiscovery(userId, 1, "流量节", "充流量送积分", "http://127.0.0.1/act?u=");
        syncDiscoveries();
        MainActivity main = openMain();
        main.findViewById(R.id.rl_discover).performClick();
        ListView items = list(main, R.id.lst_discovery);
        // While both items are unread, the one added later heads the list.
        waitFor(() -> items.getAdapter().getCount() == 3); // two rows and the footer
        assertEquals("流量节", title(items, 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_discover_has_new).getVisibility());

        items.performItemClick(null, 0, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/act?u=" + userId, web.getStringExtra("url"));
        // Building the web page from the captured intent is what marks the item read in this test.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("流量节", text(page, R.id.tv_webview_title));
        assertEquals("http://127.0.0.1/act?u=" + userId, shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_disc_detail)).getLastLoadedUrl());

        // reading it announces DISCOVERY_CHANGED: the list reloads, unread items first
        waitFor(() -> items.getAdapter().getCount() == 3 && "公告".equals(title(items, 0)));
        items.performItemClick(null, 0, 0);
        Intent textIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TextViewActivity.class.getName(), textIntent.getComponent().getClassName());
        TextViewActivity textPage = Robolectric.buildActivity(TextViewActivity.class, textIntent).setup().get();
        assertEquals("今晚维护", text(textPage, R.id.tv_disc_textview_remark));

        // Both items are read after their pages were built from the captured intents.
        assertFalse(StreamApp.getInstance().getRecordDao().hasNewDiscoveries(userId));
        // The badge is updated through the main looper, so the looper must run before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.iv_discover_has_new).getVisibility());
    }

    @Test
    public void discoveryListPagesOnScroll() throws Exception {
        // Twenty items are more than one page: the first load shows 15 rows plus the footer, which
        // makes 16.
        for (int i = 0; i < 20; i++) {
            server.addDiscovery(account.user.getId(), 2, "公告" + i, "内容" + i, null);
        }
        syncDiscoveries();
        MainActivity main = openMain();
        main.findViewById(R.id.rl_discover).performClick();
        ListView items = list(main, R.id.lst_discovery);
        waitFor(() -> items.getAdapter().getCount() == 16); // first page of 15 and the footer

        // Selecting position 15, the footer, loads the next page: 20 rows plus the footer gives
        // 21.
        items.setSelection(15);
        waitFor(() -> items.getAdapter().getCount() == 21);
    }

    @Test
    public void newDiscoveryPromptLeadsToTheDiscoveryTab() throws Exception {
        server.addDiscovery(account.user.getId(), 2, "公告", "今晚维护", null);
        // The notice timestamp is deliberately not set here, so opening main starts the prompt.
        new DiscoveryTask().run();
        MainActivity main = openMain();
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscoveryNoticeActivity.class.getName(), prompt.getComponent().getClassName());

        DiscoveryNoticeActivity notice = Robolectric.buildActivity(DiscoveryNoticeActivity.class, prompt).setup().get();
        assertEquals(1, list(notice, R.id.lst_dicovery_notice).getAdapter().getCount());
        // Robolectric does not route the prompt's result back to main on its own, so the test
        // hands over the result code and intent itself.
        notice.onConfirm(null);
        shadowOf(main).receiveResult(prompt, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        // After confirming, the prompt flag is cleared and the pager sits on the discovery tab.
        assertFalse(StreamApp.getInstance().getSettingsStore().isDiscoveryNoticeShow());
    }

    @Test
    public void dismissingTheDiscoveryPromptMarksTheItemsRead() {
        server.addDiscovery(account.user.getId(), 1, "流量节", "充流量送积分", "http://127.0.0.1/act?u=");
        new DiscoveryTask().run();
        // Built without an intent; the prompt reads its items from the local store that
        // DiscoveryTask filled.
        DiscoveryNoticeActivity notice = Robolectric.buildActivity(DiscoveryNoticeActivity.class).setup().get();
        notice.onCancel(null);
        // Cancelling still returns a result whose "action_name" extra is the DISCOVERY_CHANGED
        // action, and the items count as read.
        assertEquals("com.dalvilia.streamgo.action.DISCOVERY_CHANGED", shadowOf(notice).getResultIntent().getStringExtra("action_name"));
        assertFalse(StreamApp.getInstance().getRecordDao().hasNewDiscoveries(account.user.getId()));
    }

    @Test
    public void updatePromptComesFirstThenTheMustUpdatePrompt() {
        // CheckVersionTask stores this newer, must-update version, which main then reads when it
        // starts.
        server.version.setVersion("2.0");
        server.version.setMustUpdate(true);
        new CheckVersionTask().run();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A pending update also lights the my tab's badge.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_my_has_new).getVisibility());
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(ApkUpdateActivity.class.getName(), update.getComponent().getClassName());
        Version offered = new Version();
        assertTrue(offered.toObject(update.getStringExtra("version")));
        assertEquals("2.0", offered.getVersion());

        // the update is put off: the must-update prompt follows at the next start
        StreamApp.getInstance().getSettingsStore().setHasNotifyApkUpdated(DateUtil.getNowUnixTime().intValue());
        shadowOf(main).receiveResult(update, Activity.RESULT_CANCELED, null);
        controller.pause().stop().restart().start().resume();
        assertEquals(MustUpdateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountUsedElsewhereReturnsToLogin() throws Exception {
        // A second login makes the stub issue a new token for the same phone.
        logIn(server, PHONE);
        // the app still holds the first token: the server no longer knows it
        StreamApp.getInstance().setUserToken("old-token");
        MainActivity main = openMain();
        // Uses peek so the polled intent is not consumed between checks.
        waitFor(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Both the logout flag and the relogin flag are set when the server rejects the token.
        assertTrue(StreamApp.getInstance().getSettingsStore().isLogout());
        assertTrue(StreamApp.getInstance().getSettingsStore().isUserNeedRelogin());
    }
}
