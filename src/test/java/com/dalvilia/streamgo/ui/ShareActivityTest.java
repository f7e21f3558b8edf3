/*
 * Tests the sharing of a bonus Discovery item. A fresh StubServer holds one logged-in user and one
 * bonus item, and each test clears WXAPIFactory.SENT, which collects outgoing share requests.
 * Bonus pages and the checker screen start ShareActivity by intent; openShare reads that intent
 * from the started-activity record and builds the dialog from it. A click on a share target
 * finishes the dialog and either queues a SendMessageToWX.Req or starts QqShareEntryActivity. The
 * tests compare the queued request's scene, title, description and page URL with the server's
 * share-bonus data and the user id.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.Discovery;
import com.dalvilia.streamgo.server.StubServer;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/** A share-bonus item goes out through the WeChat and QQ stand-ins with the backend's bonus text. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private StubServer server;
    private int userId;
    private Discovery bonus;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
        userId = logIn(server, PayActivityTest.PHONE).user.getId();
        // The link ends in share.jsp?u=, and the first test expects the user id appended to it in
        // the sent page URL.
        bonus = server.addDiscovery(userId, 0, "流量红包", "摇一摇送流量", server.url() + "share.jsp?u=");
        // Cleared under the list's own lock, the same one the waits below take when they read it.
        synchronized (WXAPIFactory.SENT) {
            WXAPIFactory.SENT.clear();
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ShareActivity openShare(Activity from) {
        // getNextStartedActivity removes the record it returns, so each started intent can be read
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShareActivity.class, next).setup().get();
    }

    @Test
    public void bonusPageSharesTheBonusTextToAWeChatFriend() throws Exception {
        // an image address that answers with no image, which decodes to null as on a device
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The resource points at the server path gv. The page must still enable sharing after the
        // decode gives null.
        bonus.setResource(server.url() + "gv");
        ShareBonusActivity page = Robolectric.buildActivity(ShareBonusActivity.class,
                new Intent().putExtra("disc", bonus.toJson())).setup().get();
        assertEquals("流量红包", text(page, R.id.tv_disc_share_bonus_title));
        // Waiting for the button avoids clicking before the page has its data.
        waitFor(() -> page.shareButton.isEnabled());

        page.findViewById(R.id.btn_bonus_share).performClick();
        ShareActivity share = openShare(page);
        share.findViewById(R.id.iv_share_friend).performClick();
        // Choosing a target closes the dialog straight away; the request is checked once it
        // reaches SENT.
        assertTrue(share.isFinishing());

        waitFor(() -> {
            synchronized (WXAPIFactory.SENT) {
                return WXAPIFactory.SENT.size() == 1;
            }
        });
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
        // iv_share_friend gives scene 0, while iv_share_friends in the last test gives 1.
        assertEquals(0, req.scene);
        // The title and description must match server.shareBonus, and the page URL must be the
        // item's link with the user id appended.
        assertEquals(server.shareBonus.getTitle(), req.message.title);
        assertEquals(server.shareBonus.getRemark(), req.message.description);
        assertEquals(server.url() + "share.jsp?u=" + userId, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void qqShareShowsWhetherQqIsThereAndTheResult() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("disc", bonus.toJson())).setup().get();
        share.findViewById(R.id.iv_share_qq).performClick();
        assertTrue(share.isFinishing());
        // The same intent is used twice below, first with no matching package installed and then
        // after one is installed.
        Intent next = shadowOf(share).getNextStartedActivity();

        QqShareEntryActivity missing = Robolectric.buildActivity(QqShareEntryActivity.class, next).setup().get();
        assertEquals(missing.getString(R.string.uninstall_qq), text(missing, R.id.tv_share_tips));

        // Registering a package under this name with the shadow package manager makes the entry
        // screen find it installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        QqShareEntryActivity entry = Robolectric.buildActivity(QqShareEntryActivity.class, next).setup().get();
        waitFor(() -> text(entry, R.id.tv_share_tips).equals(entry.getString(R.string.share_complete)));
    }

    @Test
    public void bonusCheckerOpensTheFirstUnsharedBonusOrSaysThereIsNone() throws Exception {
        // No Discovery has been saved to the record DAO yet, so the checker finds none: the
        // loading text shows and the loading layout hides.
        ShareBonusLoadingActivity none = Robolectric.buildActivity(ShareBonusLoadingActivity.class).setup().get();
        waitFor(() -> none.loadingText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.loadingLayout.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A touch down on the no-bonus message finishes the activity.
        none.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(none.isFinishing());

        // once synced, the bonus item is handed to the share dialog
        StreamApp.getInstance().getRecordDao().saveDiscovery(bonus);
        ShareBonusLoadingActivity checker = Robolectric.buildActivity(ShareBonusLoadingActivity.class).setup().get();
        // The checker finishes itself after starting ShareActivity with the saved item.
        waitFor(checker::isFinishing);
        ShareActivity share = openShare(checker);
        share.findViewById(R.id.iv_share_friends).performClick();
        waitFor(() -> {
            synchronized (WXAPIFactory.SENT) {
                return WXAPIFactory.SENT.size() == 1;
            }
        });
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
        // Scene 1 comes from the iv_share_friends target, and the title is the item's own title.
        assertEquals(1, req.scene);
        assertEquals("流量红包", req.message.title);
    }
}
