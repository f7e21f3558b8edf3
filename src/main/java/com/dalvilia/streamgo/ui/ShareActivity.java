/*
 * Offers three share targets for one discovery item, which arrives as a serialized string under
 * the "disc" extra. The WeChat session and timeline options parse that string into a Discovery and
 * turn it into a ShareContent with buildShareContent. They pass it to the WeChatShare helper,
 * which is created in onCreate and released in onDestroy. The QQ option forwards the raw string to
 * QqShareEntryActivity instead.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ToastUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Discovery;
import com.dalvilia.streamgo.share.ShareContent;
import com.dalvilia.streamgo.share.WeChatShare;

import java.util.Locale;

/**
 * 分享Activity
 */
public class ShareActivity extends Activity {
    private String discData;
    private WeChatShare shareHelper = null;

    static ShareContent buildShareContent(Discovery discovery) {

        String shareTitle = discovery.getShareTitle();
        String remark = discovery.getRemark();
        // The user id is appended directly to the stored URL with no separator; for example, a URL
        // ending in "uid=" with id 42 becomes "...uid=42". The %d conversion needs an integral id.
        String url = String.format(Locale.CHINA, "%s%d", discovery.getUrl(), StreamApp.getInstance().getLoginUserId());
        String imageUrl = discovery.getResource();

        return new ShareContent(shareTitle, remark, url, imageUrl, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);

        Intent intent = getIntent();
        discData = intent.getStringExtra("disc");

        shareHelper = new WeChatShare(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        shareHelper.unregister();
    }

    /**
     * 分享给好友
     */
    public void onShareFriend(View view) {
        if (!shareHelper.isAvailable()) {
            ToastUtil.showToast(this, this.getString(R.string.uninstall_weixin), Toast.LENGTH_LONG);
            return;
        }

        Discovery disc = new Discovery();
        disc.toObject(discData);

        // The screen closes only when the session share reports success; otherwise an error toast
        // is shown and the user can try again.
        if (shareHelper.shareToSession(buildShareContent(disc))) {
            finish();
        } else {
            ToastUtil.showToast(this, this.getString(R.string.share_error), Toast.LENGTH_LONG);
        }
    }

    /**
     * 分享到朋友圈
     */
    public void onShareFriends(View view) {
        if (!shareHelper.isAvailable()) {
            ToastUtil.showToast(this, this.getString(R.string.uninstall_weixin), Toast.LENGTH_LONG);
            return;
        }

        // Timeline sharing also requires the API support check to pass. Once it does, the screen
        // closes right after shareToTimeline is called.
        if (shareHelper.isApiSupported()) {
            Discovery disc = new Discovery();
            disc.toObject(discData);
            shareHelper.shareToTimeline(buildShareContent(disc));

            finish();
        } else {
            ToastUtil.showToast(this,
                    this.getResources().getString(R.string.wx_share_friends_err), Toast.LENGTH_LONG);
        }
    }

    /**
     * 分享到QQ
     */
    public void onShareQq(View view) {
        Intent shareIntent = new Intent(this, QqShareEntryActivity.class);
        shareIntent.putExtra("disc", discData);
        startActivity(shareIntent);

        finish();
    }
}
