/*
 * Page that loads a bundled HTML file from the app's assets into a WebView, with a back handler
 * that only finishes.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dalvilia.streamgo.R;

public class BonusInfoActivity extends Activity {

	public void onBack(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_info);
        
        WebView webView = (WebView) findViewById(R.id.wvBible);
        webView.loadUrl("file:///android_asset/score_bible/bonus.html");
	}
}
