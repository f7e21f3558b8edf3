/*
 * Shows the must-update dialog, and every exit stamps the current Unix time with
 * setMustUpdateWarning. onUpdate returns RESULT_OK, which MainActivity's request 3 turns into
 * starting UpdateService; back and onKnown return RESULT_CANCELED.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.app.StreamApp;

public class MustUpdateActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_must_update);
	}
	
	@Override
	protected void onDestroy() {
		// onDestroy stamps the time again, which covers exits that bypass the buttons and the back
		// key.
		super.onDestroy();
		
		// 记录时间
		StreamApp.getInstance().getSettingsStore().setMustUpdateWarning(DateUtil.getNowUnixTime().intValue());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 记录时间
			StreamApp.getInstance().getSettingsStore().setMustUpdateWarning(DateUtil.getNowUnixTime().intValue());
			setResult(RESULT_CANCELED);
			finish();
			
			// Back is consumed here so the result is set to cancelled before finishing.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	public void onKnown(View v) {
		// 记录时间
		StreamApp.getInstance().getSettingsStore().setMustUpdateWarning(DateUtil.getNowUnixTime().intValue());
		setResult(RESULT_CANCELED);
		finish();
	}
	
	public void onUpdate(View v) {
		// 记录时间
		StreamApp.getInstance().getSettingsStore().setMustUpdateWarning(DateUtil.getNowUnixTime().intValue());
		setResult(RESULT_OK);
		finish();
	}
}
