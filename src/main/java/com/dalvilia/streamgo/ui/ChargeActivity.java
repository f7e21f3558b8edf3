/*
 * Collects a charge amount and a payment method, then hands the order to OrderPostActivity. The
 * Alipay and WeChat rows act as a radio pair through onClick, with Alipay checked at start.
 * onConfirm parses the amount and rejects empty or zero values. Otherwise it builds a ChargeInfo
 * with the login user and a payment id and launches the order screen with it as JSON. RESULT_OK
 * from that screen returns the typed amount under "money" to this activity's caller. Both onBack
 * and the back key finish with RESULT_CANCELED, and a no-network screen is opened during onCreate
 * when the network is down.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.NetworkUtils;
import com.dalvilia.streamgo.api.ToastUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.ChargeInfo;

public class ChargeActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Request code for the OrderPostActivity launch.
	 */
	private final int defaultRequestCode = 0;
	private final int hideFlag = InputMethodManager.HIDE_NOT_ALWAYS;
	private EditText amountInput;
	private CheckBox alipayOption, wxPayOption;
	private InputFilter amountFilter = new DecimalInputFilter(this);
	
	/**
	 * Hides the keyboard only when the input method reports active, using the amount field's
	 * window token.
	 */
	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	
    	// 如果键盘当前为打开状态，则关闭软键盘
    	if(imm.isActive())
    	{
    		imm.hideSoftInputFromWindow(amountInput.getWindowToken(), hideFlag);
    	}
	}
	
	private void cancelWithResult() {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The amount returned is re-read from the field, not taken from data, so it is whatever
		// text the field holds when the order screen returns.
		if(requestCode == defaultRequestCode && resultCode == RESULT_OK){
			String money = amountInput.getText().toString();
			
			Intent intent = new Intent();
			intent.putExtra("money", money);
			setResult(RESULT_OK, intent);
			finish();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onBack(View view) {
		cancelWithResult();
	}

	@Override
	public void onClick(View view) {  
        
        switch(view.getId()) { 
	        case R.id.item_charge_by_alipay:
	            // Tapping the row that is already selected does nothing, so exactly one option
	            // stays checked.
	            if(!alipayOption.isChecked()) {
	            	alipayOption.setChecked(true);
	            	wxPayOption.setChecked(false);
	            }
	            break;
	        case R.id.item_charge_by_wx:
	        	if(!wxPayOption.isChecked()) {
            		alipayOption.setChecked(false);
            		wxPayOption.setChecked(true);
            	}
	            break;
        }
	}

	public void onConfirm(View view) {
		hideKeyboard();
		
		String moneyString = amountInput.getText().toString();
		// A string that fails to parse leaves money at 0 because the exception is swallowed, so it
		// reaches the error branch; for example "." throws and "0.00" parses to 0, and both show
		// the toast.
		double money = 0;
		try {
		    money = Double.parseDouble(moneyString);
		} catch (Exception e) {}
		
		if (AppUtil.isEmpty(moneyString) || money == 0) {
			String message = getResources().getString(R.string.charge_money_count_err);
			ToastUtil.showShortToast(getBaseContext(), message);
		} else {
			// Payment id is 2 when Alipay is checked and 1 otherwise, that is, when WeChat is
			// selected.
			int payId = !alipayOption.isChecked() ? 1 : 2;
			ChargeInfo ci = new ChargeInfo();
			ci.setMoney(money);
			ci.setUserId(StreamApp.getInstance().getLoginUserId());
			ci.setPayId(payId);
			
			Intent intent = new Intent(this, OrderPostActivity.class);
			intent.putExtra("orderType", 0);
			intent.putExtra("ci", ci.toJson());
			startActivityForResult(intent, defaultRequestCode);
		}
	}

	/**
	 * Both payment rows reuse one item layout, so each child is found by the same id inside its
	 * own row container; that repeated lookup is why CutPasteId is suppressed.
	 */
	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        
        amountInput = (EditText)findViewById(R.id.et_charge_money);
        amountInput.setFilters(new InputFilter[]{amountFilter});
        
        RelativeLayout alipayLayout = (RelativeLayout) findViewById(R.id.item_charge_by_alipay);
        ImageView alipayLogo = (ImageView) alipayLayout.findViewById(R.id.iv_item_icon);
        alipayLogo.setImageResource(R.drawable.icon_alipay);
        
        TextView alipayTitle = (TextView) alipayLayout.findViewById(R.id.tv_item_name);
        alipayTitle.setText(getResources().getString(R.string.pay_alipay_name));
        
        TextView alipayDescription = (TextView) alipayLayout.findViewById(R.id.tv_item_remark);
        alipayDescription.setText(getResources().getString(R.string.pay_alipay_remark));
        
        alipayOption = (CheckBox) alipayLayout.findViewById(R.id.chk_item_state);
        alipayOption.setChecked(true);
        alipayLayout.setClickable(true);
        alipayLayout.setOnClickListener(this);
        
        RelativeLayout wechatLayout = (RelativeLayout) findViewById(R.id.item_charge_by_wx);
        ImageView wechatLogo = (ImageView) wechatLayout.findViewById(R.id.iv_item_icon);
        wechatLogo.setImageResource(R.drawable.icon_wx);
        
        TextView wechatPayTitle = (TextView) wechatLayout.findViewById(R.id.tv_item_name);
        wechatPayTitle.setText(getResources().getString(R.string.pay_wx_name));
        
        TextView wechatPayDescription = (TextView) wechatLayout.findViewById(R.id.tv_item_remark);
        wechatPayDescription.setText(getResources().getString(R.string.pay_wx_remark));
        
        wxPayOption = (CheckBox) wechatLayout.findViewById(R.id.chk_item_state);
        wxPayOption.setChecked(false);
        wechatLayout.setClickable(true);
        wechatLayout.setOnClickListener(this);
        
        // 检测当前网络可用状态
        if(!NetworkUtils.isNetworkAvailable(this))
        {
        	// The no-network screen is only started on top; this activity has finished its setup
        	// and stays underneath.
        	Intent intent = new Intent(this, NoNetworkActivity.class);
        	startActivity(intent);
        }
        
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets RESULT_CANCELED and calls finish, then the event still goes to super.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			cancelWithResult();
		}
							
		return super.onKeyDown(keyCode, event);
	}
}
