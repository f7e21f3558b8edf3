package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilia.streamgo.R;

/**
 * 触发分享现金红包加载页
 */
public class ShareBonusLoadingActivity extends Activity {
    RelativeLayout loadingLayout = null;
    TextView loadingText = null;
    boolean loadingDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_bonus_loading);

        loadingLayout = this.findViewById(R.id.loading_layout);
        loadingLayout.setVisibility(View.VISIBLE);

        loadingText = this.findViewById(R.id.share_loading_text);
        loadingText.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the page becomes visible, so returning to it starts another
        // loading task.
        new ShareBonusLoadingTask(this).execute();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While loading, any touch closes the page. After loadingDone is set, touches return false
        // and are not consumed.
        if (!loadingDone) {
            finish();
            return true;
        }

        return false;
    }
}
