/*
 * Dialog-style prompt with two choices: open the system wireless settings or close. Either choice
 * finishes this activity.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.dalvilia.streamgo.R;

/**
 * 无网络提示页
 */
public class NoNetworkActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_no_network);
	}

	// 打开系统网络设置
	public void onSetting(View v) {
		startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		// Finishing right after launching settings means coming back from settings does not show
		// this prompt again.
		finish();
	}

	public void onClose(View v) {
		finish();
	}
}
