/*
 * Reacts to each edit of ChargePhoneActivity's phone field. It shows the clear button only while
 * there is text, and hides the keyboard once the text passes AppUtil.isPhone. It then refills the
 * suggestion adapter with stored numbers for the activity's user that match the current text.
 */
package com.dalvilia.streamgo.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.app.StreamApp;

import java.util.List;

/*******************************************
 * Text watcher for phone number edit text.
 *
 */
class ChargePhoneTextWatcher implements TextWatcher { 
	final ChargePhoneActivity activity;
	
	ChargePhoneTextWatcher(ChargePhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable editable) { }

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		String phone = sequence.toString();
		if (AppUtil.isEmpty(phone)) {
			activity.clearButton.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
		
		if (AppUtil.isPhone(phone)) {
			//如果输入的是手机号码就关闭键盘
			activity.hideKeyboard();
		}
		
		List<String> phones = StreamApp.getInstance().getRecordDao().listPhoneNumbers(activity.userId, phone);
		// The adapter is cleared before adding, so suggestions replace the old ones instead of
		// piling up across keystrokes. The store query runs on the UI thread for every change.
		activity.phoneAdapter.clear();
		activity.phoneAdapter.addPhones(phones);
		activity.phoneAdapter.notifyDataSetChanged();
	}
}
