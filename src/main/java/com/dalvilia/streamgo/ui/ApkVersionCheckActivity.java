/*
 * Shows a loading layout while a VersionCheckTask runs, and lets a touch close the screen once the
 * checking flag is false. Each onStart calls checkVersion, which starts a new task only when none
 * is running, so returning to the page does not stack parallel checks.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilia.streamgo.R;

public class ApkVersionCheckActivity extends Activity {

	RelativeLayout loadingLayout = null;
	TextView failureText = null;

	private VersionCheckTask versionTask = null;
	/**
	 * Set to true whenever a task starts; while it is true, touches are not consumed and the
	 * screen stays open.
	 */
	boolean checking = false;

	private void checkVersion() {
		if (versionTask == null
				|| versionTask.getStatus() != AsyncTask.Status.RUNNING) {
			checking = true;
			versionTask = new VersionCheckTask(this);
			versionTask.execute();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_version_checker);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_apk_version_checker);
		loadingLayout.setVisibility(View.VISIBLE);

		failureText = (TextView) findViewById(R.id.tv_apk_version_checker);
		failureText.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		checkVersion();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 若未在检查中，则关闭该页面
		if (!checking) {
			finish();
			return true;
		}

		return false;
	}

}
