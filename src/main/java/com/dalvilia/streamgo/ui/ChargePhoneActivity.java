/*
 * Picks a phone number for charging, either from the login user's history list or by typing one. A
 * typed number must pass AppUtil.isPhone. If it is already in the user's records it is returned at
 * once under "phone" with RESULT_OK; otherwise ChargePhoneTask handles it. Tapping a history entry
 * returns that entry directly. The close button and the back key both return RESULT_CANCELED.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.PhoneAdapter;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.NetworkUtils;
import com.dalvilia.streamgo.api.ToastUtil;
import com.dalvilia.streamgo.app.StreamApp;

import java.util.List;

public class ChargePhoneActivity extends Activity implements AdapterView.OnItemClickListener {

	private EditText phoneInput;
	ImageButton clearButton;
	PhoneAdapter phoneAdapter;
	private ListView historyList;
	/**
	 * Set to the login user in onCreate; used both to list the history and to check whether a
	 * typed number is known.
	 */
	int userId = 0;
	
	final void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	
    	// 如果键盘当前为打开状态，则关闭软键盘
    	if(imm.isActive())
    	{
    		imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    	}
	}
	
	/**
	 * Shared exit for history taps and known numbers; it is package-visible, so other classes in
	 * this package that hold the activity can finish it with a number.
	 */
	final void returnPhone(String phone) {
		Intent intent = new Intent();
		intent.putExtra("phone", phone);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	private void cancelWithResult() {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	public void onClearPhone(View view) {
		phoneInput.setText("");
	}

	public void onClose(View view) {
		cancelWithResult();
	}

	public void onConfirm(View view) {
		String phone = phoneInput.getText().toString();
		
		// 如果手机号码无效，则提示错误
		if (!AppUtil.isPhone(phone)) {
			// Invalid numbers stop here, so neither the record lookup nor the task runs.
			String message = getResources().getString(
					R.string.buy_stream_phone_invalid);
			ToastUtil.showShortToast(getBaseContext(), message);
		} 
		else if(!StreamApp.getInstance().getRecordDao().phoneExists(userId, phone))
		{
			// 手机号码有效但不在历史记录中，则交由后台任务处理
			ChargePhoneTask phoneTask = new ChargePhoneTask(this);
			// execute runs asynchronously, so onConfirm returns before the new number is handled
			// and the activity stays open.
			phoneTask.execute(phone);
		}
		else
		{
			// 手机有效，并且存在于历史记录中，返回当前页
			returnPhone(phone);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone_selector);
        
        //获取当前登陆用户的ID
        userId = StreamApp.getInstance().getLoginUserId();
        
        historyList = (ListView) findViewById(R.id.lst_phones);
        // The history is read once at creation, and the adapter is filled before it is attached to
        // the list.
        List<String> phones = StreamApp.getInstance().getRecordDao().listPhoneNumbers(userId, "");
        phoneAdapter = new PhoneAdapter(this);
        phoneAdapter.addPhones(phones);
        historyList.setAdapter(phoneAdapter);
        historyList.setOnItemClickListener(this);
        
        clearButton = (ImageButton) findViewById(R.id.ib_clear_phone);
        phoneInput = (EditText) findViewById(R.id.et_charge_phone);
        phoneInput.addTextChangedListener(new ChargePhoneTextWatcher(this));
        
        // 检测当前网络可用状态
        if(!NetworkUtils.isNetworkAvailable(this))
        {
        	Intent intent = new Intent(this, NoNetworkActivity.class);
        	startActivity(intent);
        }
	}

	/**
	 * No header or footer views are added, so position indexes the adapter directly.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// 点击历史电话号码
		returnPhone(phoneAdapter.getPhone(position));
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			cancelWithResult();
		}
		
		return super.onKeyDown(keyCode, event);
	}
    
	/**
	 * Returning false reports touches that land outside any child view as not handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

}
