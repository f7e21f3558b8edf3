/*
 * Shows the about screen: the running app version, formatted into a string resource, plus either a
 * new-version marker or a latest-version label chosen by the settings store flag. The version
 * views are refreshed in onStart and again when the version-check screen, started by
 * onCheckAppUpdate with request code 0, returns. The remaining handlers open the feedback, terms,
 * and two information screens; only the terms screen gets extras, a localized title.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;

public class AboutActivity extends Activity {
	
	/**
	 * Request code for the version-check launch; onActivityResult matches on this value alone.
	 */
	private final int defaultCode = 0;
	ImageView newVersionImage;
	TextView latestVersionText;

	/**
	 * Exactly one of the two views is visible after each call. Both views must already be
	 * assigned, which onCreate does before onStart runs.
	 */
	private void refreshVersionView(){
		if(StreamApp.getInstance().getSettingsStore().isNewVersionAvailable()){
			newVersionImage.setVisibility(View.VISIBLE);
			latestVersionText.setVisibility(View.GONE);
		}else{
			newVersionImage.setVisibility(View.GONE);
			latestVersionText.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The refresh ignores resultCode, so a cancelled check still re-reads the new-version
		// flag.
		if(requestCode == defaultCode)
		{
			refreshVersionView();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void onBack(View view) {
		finish();
	}

	public void onCheckAppUpdate(View view) {
		Intent intent = new Intent(this, ApkVersionCheckActivity.class);
		startActivityForResult(intent, defaultCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        
        latestVersionText = (TextView) findViewById(R.id.tv_is_last_version);
        
        TextView versionText = (TextView) findViewById(R.id.tv_app_version_name);
        String formatter = getResources().getString(R.string.app_version);
        // The app_version resource must hold a format placeholder that receives the version value.
        String versionString = String.format(formatter, StreamApp.getInstance().getAppVersion());
        versionText.setText(versionString);
        
        newVersionImage = (ImageView) findViewById(R.id.iv_apk_version_new);
	}

	public void onShowFeedback(View view) {
		Intent intent = new Intent(this, FeedbackActivity.class);
		startActivity(intent);
	}

	public void onShowPrivacy(View view) {
		Intent intent = new Intent(this, TreatyActivity.class);
		
		// 传入标题
		Bundle bundle = new Bundle();
		// The title travels in the extras bundle under the key "title".
		bundle.putString("title", getResources().getString(R.string.terms_and_privacy));
		intent.putExtras(bundle);
		
		startActivity(intent);
	}

	public void onShowRankBible(View view) {
		Intent intent = new Intent(this, RankBibleActivity.class);
		startActivity(intent);
	}

	public void onShowScoreBible(View view) {
		Intent intent = new Intent(this, ScoreBibleActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		refreshVersionView();
	}

}
