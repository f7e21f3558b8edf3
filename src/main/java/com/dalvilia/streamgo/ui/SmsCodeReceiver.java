/*
 * Reads an incoming SMS broadcast, joins the bodies of all its parts, and takes the digits out
 * with the login activity's extractDigits. A non-empty result fills the confirm-code field. When
 * codeRequested is false, the code is also rebroadcast inside this app under the confirm-code
 * action, carried in the code extra.
 */
package com.dalvilia.streamgo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.app.StreamApp;

public class SmsCodeReceiver extends BroadcastReceiver {

	final LoginActivity activity;

	public SmsCodeReceiver(LoginActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}

		StringBuilder sms = new StringBuilder();
		try {
			// The pdus extra holds one raw PDU per message part. If any step throws, the builder
			// keeps what was appended so far, possibly nothing.
			Object[] pdus = (Object[]) bundle.get("pdus");
			SmsMessage[] messages = new SmsMessage[pdus.length];
			for (int i = 0; i < pdus.length; i++) {
				byte[] pdu = (byte[]) pdus[i];
				messages[i] = SmsMessage.createFromPdu(pdu);
			}
			for (SmsMessage message : messages) {
				sms.append(message.getMessageBody());
			}
		} catch (Exception e) {
		}

		String body = sms.toString();
		String confirmCode = activity.extractDigits(body);
		if (!AppUtil.isEmpty(confirmCode)) {
			activity.confirmCodeInput.setText(confirmCode);

			if (!activity.codeRequested) {
				Intent smsIntent = new Intent();
				smsIntent.putExtra("code", confirmCode);
				smsIntent.setAction("com.dalvilia.streamgo.action.CONFIRM_CODE_RECEIVED");
				// Setting the package limits delivery of the rebroadcast to receivers in this app.
				smsIntent.setPackage(context.getPackageName());
				StreamApp.getInstance().sendBroadcast(smsIntent);
			}
		}
	}
}
