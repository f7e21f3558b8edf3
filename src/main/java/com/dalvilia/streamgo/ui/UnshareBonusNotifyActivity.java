/*
 * Shows a notice about an unshared bonus and stores the current Unix time as the moment the notice
 * was handled. Back and the "known" button close with RESULT_CANCELED, and the share button closes
 * with RESULT_OK. Each of these paths writes the timestamp, and onDestroy writes it again, so it
 * is recorded however the page is left.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.app.StreamApp;

/**
 * 未分享红包时的提示页
 */
public class UnshareBonusNotifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_notify_unshare_bonus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        StreamApp.getInstance().getSettingsStore().setHasNotifyUnshareBonus(DateUtil.getNowUnixTime());
    }

    // 手机点击返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StreamApp.getInstance().getSettingsStore().setHasNotifyUnshareBonus(DateUtil.getNowUnixTime());

            // Returning true consumes the back key, so the default handling does not also run
            // after this finish.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onKnown(View view) {
        StreamApp.getInstance().getSettingsStore().setHasNotifyUnshareBonus(DateUtil.getNowUnixTime());

        setResult(RESULT_CANCELED);
        finish();
    }

    public void onShare(View view) {
        StreamApp.getInstance().getSettingsStore().setHasNotifyUnshareBonus(DateUtil.getNowUnixTime());

        setResult(RESULT_OK);
        finish();
    }
}
