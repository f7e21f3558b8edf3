/*
 * Shows a title and body text passed in through the "title" and "remark" string extras, with a
 * back handler that just closes the screen.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;

/**
 * 公用的显示标题和内容的Activity
 */
public class TextViewActivity extends Activity {
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_textview);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing extra comes back as null, and the text view is then set to null.
        String remark = intent.getStringExtra("remark");

        // 设置标题&内容
        ((TextView) this.findViewById(R.id.tv_disc_textview_title)).setText(title);
        ((TextView) this.findViewById(R.id.tv_disc_textview_remark)).setText(remark);
    }
}
