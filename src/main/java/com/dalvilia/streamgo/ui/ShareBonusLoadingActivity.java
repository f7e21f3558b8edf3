/*
 * Shows a loading panel with its message hidden and runs a ShareBonusLoadingTask each time the
 * activity starts. The page closes on a touch once the loading flag is false.
 */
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
    /**
     * Starts false, so a touch before anything sets it closes the page.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_bonus_loading);

        loadingLayout = this.findViewById(R.id.rl_share_bonus_checker);
        loadingLayout.setVisibility(View.VISIBLE);

        loadingText = this.findViewById(R.id.tv_share_bonus_checker);
        loadingText.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs in onStart rather than onCreate, the task runs again whenever the
        // activity comes back from the stopped state.
        new ShareBonusLoadingTask(this).execute();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While loading, touches return false and are not consumed. Once the load has finished,
        // any touch closes the page.
        if (!loading) {
            finish();
            return true;
        }

        return false;
    }
}
