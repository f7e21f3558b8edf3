package com.dalvilia.streamgo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.api.AppUtil;

/**
 * Hands a code that SmsCodeReceiver read from an SMS back to the waiting GetConfirmCodeActivity.
 */
class ConfirmCodeReceiver extends BroadcastReceiver {

	final GetConfirmCodeActivity activity;

	ConfirmCodeReceiver(GetConfirmCodeActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String code = intent.getStringExtra("code");
		if (!AppUtil.isEmpty(code)) {
			activity.returnCode(code);
		}
	}
}
