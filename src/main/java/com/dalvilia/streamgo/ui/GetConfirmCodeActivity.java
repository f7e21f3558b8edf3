/*
 * Modal screen that requests an SMS confirmation code for the phone passed under "phone" and
 * returns it to the caller. On every onStart it sets requestingCode and runs ConfirmCodeTask. A
 * broadcast receiver for CONFIRM_CODE_RECEIVED, built with this activity, is registered in
 * onCreate and unregistered in onDestroy. returnCode finishes with RESULT_OK and the code under
 * "code". The back key is swallowed, and once requestingCode is cleared a screen touch cancels
 * with RESULT_CANCELED.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilia.streamgo.R;

public class GetConfirmCodeActivity extends Activity {
	
	RelativeLayout loadingLayout = null;
	TextView failureText = null;
	
	private String phone;
	private ConfirmCodeReceiver receiver;
	boolean requestingCode = true;
	
	private void registerCodeReceiver() {
		receiver = new ConfirmCodeReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Maximum priority places this receiver first when the broadcast is delivered as an
		// ordered broadcast.
		filter.setPriority(Integer.MAX_VALUE);
		filter.addAction("com.dalvilia.streamgo.action.CONFIRM_CODE_RECEIVED");
		registerReceiver(receiver, filter);
	}

	final void returnCode(String code) {
		Intent intent = new Intent();
		intent.putExtra("code", code);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Pairs with registerCodeReceiver; the onCreate and onDestroy placement gives one register and
	 * one unregister per instance.
	 */
	private void unregisterCodeReceiver() {
		unregisterReceiver(receiver);
	}
	
	private void cancelWithResult() {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_get_confirm_code);
		
		loadingLayout = (RelativeLayout)findViewById(R.id.rl_apk_version_checker);
		loadingLayout.setVisibility(View.VISIBLE);
		
		failureText = (TextView) findViewById(R.id.tv_apk_version_checker);
		failureText.setVisibility(View.GONE);
		
		phone = getIntent().getStringExtra("phone");
		registerCodeReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterCodeReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		
		// Back returns false without calling super, so the default back handling never finishes
		// the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// 触发发送短信验证码
		requestingCode = true;
		// Runs on every onStart, so returning to this screen from the background sends another
		// request.
		ConfirmCodeTask codeTask = new ConfirmCodeTask(this);
		codeTask.execute(phone);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 标志被清除后，点击屏幕则取消并关闭页面，否则屏蔽屏幕事件
		if(! requestingCode)
		{
			// Touches are ignored while a request is in flight, and only become a cancel after the
			// flag is cleared.
			cancelWithResult();
			return true;
		}
		
		return false;
	}

}
