/*
 * Shares a Discovery, received as the JSON extra "disc", to QQ and shows the state in one text
 * line. At start the line reads not installed, sharing or error. It then changes to complete,
 * error or cancelled as QqShare reports through the IUiListener callbacks this activity
 * implements.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.entity.Discovery;
import com.dalvilia.streamgo.share.QqShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 分享到QQ，并显示分享结果
 */
public class QqShareEntryActivity extends Activity implements IUiListener {
    private QqShare qqShare = null;
    TextView tipsText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_result);

        tipsText = this.findViewById(R.id.tv_share_tips);

        // ShareActivity passes the same "disc" JSON it received.
        Discovery disc = new Discovery();
        disc.toObject(getIntent().getStringExtra("disc"));

        qqShare = new QqShare(this);
        // The listener is set before sharing, so every callback from this share reaches this
        // activity.
        qqShare.setListener(this);
        if (!qqShare.isQqInstalled()) {
            tipsText.setText(R.string.uninstall_qq);
        } else if (qqShare.shareToQq(ShareActivity.buildShareContent(disc))) {
            tipsText.setText(R.string.sharing);
        } else {
            tipsText.setText(R.string.share_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // qqShare is always assigned in onCreate, so it is non-null here. logout runs after
        // super.onDestroy.
        qqShare.logout();
    }

    @Override
    public void onComplete(Object response) {
        tipsText.setText(R.string.share_complete);
    }

    @Override
    public void onError(UiError e) {
        tipsText.setText(R.string.share_error);
    }

    @Override
    public void onCancel() {
        tipsText.setText(R.string.share_cancel);
    }
}
