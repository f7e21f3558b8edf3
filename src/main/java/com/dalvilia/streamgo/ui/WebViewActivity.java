/*
 * Shows a page title and loads the "url" extra into a ProgressWebView with JavaScript and zoom
 * enabled.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.views.ProgressWebView;

/**
 * 显示标题和网页内容的Activity
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends Activity {
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");

        ((TextView) this.findViewById(R.id.tv_webview_title)).setText(title);

        ProgressWebView webView = this.findViewById(R.id.wv_disc_detail);
        // JavaScript is turned on before loadUrl so scripts run on the first page load. The
        // built-in zoom controls are enabled together with zoom support.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);
    }
}
