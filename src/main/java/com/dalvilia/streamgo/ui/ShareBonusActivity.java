/*
 * Shows a share-bonus page for a discovery read from the "disc" JSON extra. It starts a
 * ShareBonusTask with the fallback share title and text, and opens ShareActivity when the share
 * button is pressed.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.entity.Discovery;

/**
 * 分享红包页
 */
public class ShareBonusActivity extends Activity {
    /*分享按钮*/
    Button shareButton;
    Discovery discovery = null;

    /**
     * Activity返回
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_bonus);

        Intent intent = getIntent();
        String discStr = intent.getStringExtra("disc");
        discovery = new Discovery();
        // The parsed discovery is kept in a field because the title here, onShare, and the task
        // started with this activity all reach it.
        discovery.toObject(discStr);

        TextView titleText = this.findViewById(R.id.tv_disc_share_bonus_title);
        titleText.setText(discovery.getTitle());
        shareButton = this.findViewById(R.id.btn_bonus_share);
        // The button starts disabled while ShareBonusTask runs with the fallback share title and remark.
        shareButton.setEnabled(false);
        String shareWebTitle = this.getResources().getString(R.string.share_web_title);
        String shareWebContent = this.getResources().getString(R.string.share_web_content);

        new ShareBonusTask(this).execute(shareWebTitle, shareWebContent);
    }

    /**
     * 分享按钮的点击事件
     */
    public void onShare(View view) {
        Intent shareIntent = new Intent(this, ShareActivity.class);
        // The discovery is serialised again from the field rather than reusing the original extra,
        // so ShareActivity sees its current state.
        shareIntent.putExtra("disc", discovery.toJson());
        startActivity(shareIntent);
    }
}
