/*
 * Reacts to every edit of the login phone field. It shows the clear button only while the text is
 * non-empty. Once the text passes the phone check, it stores the text as the account name and
 * hides the keyboard.
 */
package com.dalvilia.streamgo.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.app.StreamApp;

class LoginPhoneTextWatcher implements TextWatcher {

	final LoginActivity activity;

	LoginPhoneTextWatcher(LoginActivity ctx) {
		activity = ctx;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		if (AppUtil.isEmpty(text)) {
			activity.clearPhoneButton.setVisibility(View.GONE);
		} else {
			activity.clearPhoneButton.setVisibility(View.VISIBLE);
		}
		// This check is independent of the empty check above. While the number stays valid, each
		// further edit stores it again and hides the keyboard again.
		if (AppUtil.isPhone(text)) {
			StreamApp.getInstance().setAccountName(text);
			activity.hideKeyboard(activity.phoneInput);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
