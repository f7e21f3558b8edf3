/*
 * Confirms a phone number change with an SMS code. On creation it immediately asks
 * GetConfirmCodeActivity for a code for the phone passed in by the caller. A RESULT_OK reply
 * stores the expected code and starts a countdown thread, while any other reply re-enables the
 * send button. onConfirm compares the typed code with the stored one; on a match it starts a
 * submit thread and returns "confirmed" plus the phone to the caller. The countdown fields are
 * package-private, so the handler and threads built with this activity can reach them.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.ToastUtil;

public class ChangePhoneActivity extends Activity {

	/**
	 * Request code for the GetConfirmCodeActivity launch, matched in onActivityResult.
	 */
	private final int requestCode = 0;
	private final int retryRequestCode = 1;
	private final int colorResetFlag = 0;
	private EditText codeInput;
	
	Button sendCodeButton;
	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new ChangePhoneCountdownHandler(this);
	/**
	 * Countdown starts from 60; counting becomes true when startCountdown launches the thread.
	 */
	int countdownSeconds = 60;
	boolean counting = false;
	String phone;
	private String expectedCode;

	private void startCountdown() {
		counting = true;
		new ChangePhoneCountdownThread(this).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == this.requestCode) {
			if(resultCode == RESULT_OK){
				// GetConfirmCodeActivity.returnCode puts the code under "code" with RESULT_OK.
				// Once stored, sendConfirmCode refuses to request another code.
				expectedCode = data.getStringExtra("code");
				startCountdown();
			}
			else{
				// On cancel or failure the button returns to yellow and enabled, undoing what
				// sendConfirmCode did, so the user can ask again.
				sendCodeButton.setTextColor(getResources().getColor(R.color.yellow));
				sendCodeButton.setEnabled(true);
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onBack(View view) {
		finish();
	}

	public void onConfirm(View view) {
		// 获取并验证短信验证码
		String code = codeInput.getText().toString();

		if (AppUtil.isEmpty(code)) {
			String message = getResources().getString(
					R.string.error_confirm_code_none);
			ToastUtil.showShortToast(getBaseContext(), message);
		} else if (!code.equals(expectedCode)) {
			String message = getResources().getString(
					R.string.error_confirm_code_err);
			ToastUtil.showShortToast(getBaseContext(), message);
		} else {
			// 执行手机号码修改
			(new ChangePhoneSubmitThread(this)).start();
			
			// The result is set right after the submit thread starts, without waiting for that
			// thread to finish.
			Intent intent = new Intent();
			intent.putExtra("result", "confirmed");
			intent.putExtra("phone", phone);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        
        // 获取呼叫页传入的手机号码
        phone = getIntent().getExtras().getString("phone");
        codeInput = (EditText) findViewById(R.id.et_change_imei_confirm_code);
        sendCodeButton = (Button) findViewById(R.id.btnChangeImeiConfirmCode);
        
        // 页面加载时，自动触发一次发送验证码
        sendConfirmCode(sendCodeButton);
	}

	/**
	 * Checks run in order: an already received code blocks a resend, then a missing phone is
	 * reported, and only then is the button disabled and the code screen launched. The disabled
	 * state is undone only by a non-OK result in onActivityResult.
	 */
	public void sendConfirmCode(View view) {
		// 防止重复提交
		if(!AppUtil.isEmpty(expectedCode))
		{
			String message = getResources().getString(
					R.string.has_confirm_code);
			ToastUtil.showShortToast(getBaseContext(), message);
		}
		else if (AppUtil.isEmpty(phone)) {
			String message = getResources().getString(R.string.phone_none);
			ToastUtil.showShortToast(getBaseContext(), message);
		} else {
			// 禁用发送验证码按钮，防止二次发送
			sendCodeButton.setEnabled(false);
			sendCodeButton.setTextColor(getResources().getColor(R.color.grey));
			
			// 触发发送验证码
			Intent intent = new Intent(this, GetConfirmCodeActivity.class);
			intent.putExtra("phone", phone);
			startActivityForResult(intent, requestCode);
		}
	}
	
}
