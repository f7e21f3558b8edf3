/*
 * Displays an update prompt built from a Version parsed from the 'version' string extra, and lets
 * the user start UpdateService or put the update off. Every exit path (update, delay, back key)
 * stores the current Unix time from DateUtil, narrowed to int, as the update-notice time in the
 * settings store. onDestroy stores it once more, so the time is also recorded when the activity is
 * closed another way. Update sets RESULT_OK; the other exits set RESULT_CANCELED.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Version;
import com.dalvilia.streamgo.service.UpdateService;

public class ApkUpdateActivity extends Activity {

	/**
	 * Builds the header text, then 'v' and the version, then one numbered line per log entry, each
	 * after a CRLF; with logs 'a' and 'b' the tail reads '\r\n1.a\r\n2.b'. With no logs, only the
	 * header line remains.
	 */
	private String buildUpdateMessage(Version version) {
		StringBuilder sb = new StringBuilder();
		sb.append(getResources().getString(R.string.update_apk));
		sb.append("v");
		sb.append(version.getVersion());

		int index = 1;
		for (String message : version.getLogs()) {
			sb.append("\r\n");
			sb.append(String.format("%d.%s", index, message));
			++index;
		}

		return sb.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_apk_update);

		String versionString = getIntent().getStringExtra("version");
		Version version = new Version();
		// The Version starts empty and is filled from the serialized string the launcher passes
		// under 'version'.
		version.toObject(versionString);

		TextView messageText = (TextView) findViewById(R.id.tv_record_duration);
		messageText.setText(buildUpdateMessage(version));
	}

	public void onDelay(View view) {
		setResult(RESULT_CANCELED);
		
		long now = DateUtil.getNowUnixTime();
		StreamApp.getInstance().getSettingsStore().setHasNotifyApkUpdated((int) now);
		
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		long now = DateUtil.getNowUnixTime();
		StreamApp.getInstance().getSettingsStore().setHasNotifyApkUpdated((int) now);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			long now = DateUtil.getNowUnixTime();
			StreamApp.getInstance().getSettingsStore().setHasNotifyApkUpdated((int) now);
			
			setResult(RESULT_CANCELED);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 屏蔽屏幕事件
		return false;
	}

	public void onUpdate(View view) {
		// 启动后台服务更新版本
		Intent intent = new Intent(this, UpdateService.class);
		startService(intent);

		// 关闭当前页面，开始下载安装包
		setResult(RESULT_OK);
		
		long now = DateUtil.getNowUnixTime();
		StreamApp.getInstance().getSettingsStore().setHasNotifyApkUpdated((int) now);
		
		finish();
	}
}
