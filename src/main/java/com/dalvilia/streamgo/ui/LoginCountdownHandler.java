/*
 * Updates the confirm-code button on the UI thread from messages sent by the countdown thread.
 * Code 0 shows the remaining seconds in the counting format. Code 1 restores the button's label
 * and green colour and enables it again.
 */
package com.dalvilia.streamgo.ui;

import android.os.Handler;
import android.os.Message;

import com.dalvilia.streamgo.R;

class LoginCountdownHandler extends Handler {

	final LoginActivity activity;

	LoginCountdownHandler(LoginActivity ctx) {
		activity = ctx;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Reads countdownSeconds as last written by LoginCountdownThread.
			String text = String.format(activity.getResources().getString(R.string.format_confirm_code_counting), activity.countdownSeconds);
			activity.confirmCodeButton.setText(text);
			break;
		case 1:
			text = activity.getResources().getString(R.string.et_confirm_code_name);
			activity.confirmCodeButton.setText(text);
			activity.confirmCodeButton.setTextColor(activity.getResources().getColor(R.color.green));
			// Enabling the button again lets it be pressed for another code.
			activity.confirmCodeButton.setEnabled(true);
			break;
		}
	}

}
