/*
 * Phone-number login confirmed by an SMS code. sendConfirmCode validates the number, registers the
 * SMS receiver and opens GetConfirmCodeActivity. Its result stores the expected code in
 * confirmCode and starts a countdown thread. login compares the typed code with confirmCode and,
 * when online, releases the receiver and runs LoginTask with the phone and IMEI. goToMain,
 * confirmNewDevice and extractDigits are not called within this class.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.NetworkUtils;
import com.dalvilia.streamgo.api.ToastUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends Activity {
	EditText confirmCodeInput;
	EditText phoneInput;
	ImageButton clearPhoneButton;
	ProgressBar progressBar;
	Button confirmCodeButton;

	// 短信验证码接收广播
	private SmsCodeReceiver smsReceiver;

	// 短信验证码
	String confirmCode = "";
	/**
	 * Request codes for startActivityForResult; onActivityResult uses them to tell the code screen
	 * (0) from the device-change screen (1).
	 */
	private final int confirmCodeRequest = 0;
	private final int changePhoneRequest = 1;
	/**
	 * Set on any result from the code screen, whether or not a code came back; sendConfirmCode
	 * clears it before each new request.
	 */
	boolean codeRequested = false;
	private boolean receiverRegistered = false;
	
	// 两个窗口的请求代码
	private final int requestSendCode = 0;
	
	// 两个窗口的返回代码
	private final int resultOk = 1;

	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new LoginCountdownHandler(this);

	// 等待时间
	int countdownSeconds = 120;
	/**
	 * Raised by startCountdown; nothing in this class lowers it again.
	 */
	boolean countingDown = false;

	/**
	 * Runs from onStart, so each return to this screen refills the phone field from the stored
	 * account name and empties the code field. The clear button shows only when that name is
	 * non-empty.
	 */
	private void updateViews() {
		phoneInput.setText(StreamApp.getInstance().getAccountName());
		confirmCodeInput
				.setText(getResources().getString(R.string.blank_str));
		if (AppUtil.isEmpty(StreamApp.getInstance().getAccountName())) {
			clearPhoneButton.setVisibility(View.GONE);
		} else {
			clearPhoneButton.setVisibility(View.VISIBLE);
		}
	}

	void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard only while an input method is active; HIDE_NOT_ALWAYS leaves it up if
		// the user opened it explicitly.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/******************************* 接收短信验证码 ********************************/
	/**
	 * 登录页面接收短信
	 * 
	 * @param msg
	 */
	private boolean isAppMessage(String msg) {
		return msg.indexOf(AppConstants.appName) != -1;
	}

	/**
	 * Returns the first run of digits only when the message contains both the app name and the SMS
	 * code marker. For example, such a message reading "code 4821, valid 5 min" yields "4821".
	 * Otherwise, or when no digit occurs, it returns an empty string.
	 */
	final String extractDigits(String msg) {
		if (isAppMessage(msg)) {
			if (msg.indexOf(AppConstants.smsCodeMessage) != -1) {
				Pattern p = Pattern.compile("[0-9]+");
				Matcher m = p.matcher(msg);
				if (m.find()) {
					return m.group();
				}
			}
		}
		return "";
	}

	// 注册短信接收广播接收器
	private void registerSmsReceiver() {
		// The flag makes registration happen once; sendConfirmCode can run many times, and each
		// extra call would otherwise register another receiver instance.
		if (!receiverRegistered) {
			smsReceiver = new SmsCodeReceiver(this);
			IntentFilter filter = new IntentFilter();
			// Maximum priority places this receiver first among ordered SMS_RECEIVED receivers.
			filter.setPriority(Integer.MAX_VALUE);
			filter.addAction("android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(smsReceiver, filter);
			receiverRegistered = true;
		}
	}

	// 取消注册短信接收广播接收器
	private void unregisterSmsReceiver() {
		// Guarded because unregisterReceiver throws for a receiver that is not registered, and
		// both login and onDestroy can reach this.
		if (receiverRegistered) {
			unregisterReceiver(smsReceiver);
			receiverRegistered = false;
		}
	}

	private void startCountdown() {
		countingDown = true;
		new LoginCountdownThread(this).start();
	}

	final void goToMain() {
		// Clears the expected code and the logout flag before opening MainActivity; finish removes
		// the login screen from the back stack.
		confirmCode = "";
		StreamApp.getInstance().getSettingsStore().setLogout(false);
		startActivity(new Intent(getBaseContext(), MainActivity.class));
		finish();
	}

	// 设备已更换，确认新设备后再进入主页
	final void confirmNewDevice(String phone) {
		Intent intent = new Intent(this, ChangePhoneActivity.class);
		intent.putExtra("phone", phone);
		// A RESULT_OK reply to this request makes onActivityResult call goToMain.
		startActivityForResult(intent, changePhoneRequest);
	}

	/******************************* 登录页面响应事件 ********************************/
	public void login(View v) {
		// Checks run in order: empty phone, then an empty typed code or no code received yet, then
		// a mismatch. Each of these shows a toast and stops, so only a matching code reaches the
		// network check.
		String phone = phoneInput.getText().toString();
		String enteredCode = confirmCodeInput.getText().toString();

		// 电话为空
		if (AppUtil.isEmpty(phone)) {
			String msg = getResources().getString(R.string.error_account_none);
			ToastUtil.showShortToast(getBaseContext(), msg);
		} else if (AppUtil.isEmpty(enteredCode)
				|| AppUtil.isEmpty(confirmCode)) { // 验证码为空/还没有收到验证码
			String msg = getResources().getString(R.string.error_confirm_code_none);
			ToastUtil.showShortToast(getBaseContext(), msg);
		} else { // 验证码不为空并且不等于正确验证码
			if (!confirmCode.equals(enteredCode)) {
				String msg = getResources().getString(
						R.string.error_confirm_code_err);
				ToastUtil.showShortToast(getBaseContext(), msg);
			} else {
				// When offline, it opens NoNetworkActivity and returns before the SMS receiver is
				// released.
				if (!NetworkUtils.isNetworkAvailable(this)) {
					startActivity(new Intent(this, NoNetworkActivity.class));
					return;
				}

				unregisterSmsReceiver();
				// The SMS receiver is released once the code matches; LoginTask gets the phone and
				// the device IMEI as its two parameters.
				new LoginTask(this).execute(phone, StreamApp.getInstance().getImei());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 获取短信验证码
		if (requestCode == confirmCodeRequest) {
			// A result that is not RESULT_OK re-enables the send button in blue so the user can
			// ask again. A success keeps the button disabled and starts the countdown.
			codeRequested = true;
			if (resultCode == RESULT_OK) {
				String code = data.getStringExtra("code");
				confirmCode = code;
				startCountdown();
			} else {
				confirmCodeButton.setTextColor(getResources().getColor(
						R.color.blue));
				confirmCodeButton.setEnabled(true);
			}
		} else if (requestCode == changePhoneRequest && resultCode == RESULT_OK) {
			goToMain();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClearPhone(View v) {
		phoneInput.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		confirmCodeInput = (EditText) findViewById(R.id.et_r_confirm_code);
		confirmCodeButton = (Button) findViewById(R.id.btnConfirmCode);
		progressBar = (ProgressBar) findViewById(R.id.prg_processing);
		clearPhoneButton = (ImageButton) findViewById(R.id.ib_clear_phone);
		phoneInput = (EditText) findViewById(R.id.et_account);
		phoneInput.addTextChangedListener(new LoginPhoneTextWatcher(this));
		
		// Only opens the no-network screen; this activity still finishes its own setup.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			startActivity(new Intent(this, NoNetworkActivity.class));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterSmsReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back moves the whole task to the background instead of finishing this activity;
		// returning true marks the key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(true);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onStart() {
		super.onStart();

		updateViews();
	}

	public void sendConfirmCode(View v) {
		// Validation stops on an empty or malformed phone before any state changes. Otherwise the
		// button is disabled and greyed until onActivityResult decides whether to re-enable it.
		String phone = phoneInput.getText().toString();
		// 电话为空
		if (AppUtil.isEmpty(phone)) {
			String msg = getResources().getString(R.string.error_account_none);
			ToastUtil.showShortToast(getBaseContext(), msg);
			return;
		}

		// 电话有误
		if (!AppUtil.isPhone(phone)) {
			String msg = getResources().getString(
					R.string.phone_invalid);
			ToastUtil.showShortToast(getBaseContext(), msg);
			return;
		}

		// Registered before the code screen opens, so an SMS that arrives during the request is
		// caught.
		registerSmsReceiver();
		// 设置文本颜色
		confirmCodeButton.setEnabled(false);
		confirmCodeButton.setTextColor(getResources().getColor(
				R.color.grey));
		codeRequested = false;

		Intent intent = new Intent(this, GetConfirmCodeActivity.class);
		intent.putExtra("phone", phone);
		startActivityForResult(intent, confirmCodeRequest);
	}
}
