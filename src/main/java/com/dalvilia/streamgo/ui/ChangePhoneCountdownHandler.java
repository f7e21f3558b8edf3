/*
 * Updates ChangePhoneActivity's send-code button from messages posted to this handler. Message
 * what 0 shows the remaining countdownSeconds in the counting text. Message what 1 restores the
 * button's label, yellow colour and enabled state, and other codes are ignored.
 */
package com.dalvilia.streamgo.ui;

import android.os.Handler;
import android.os.Message;

import com.dalvilia.streamgo.R;

class ChangePhoneCountdownHandler extends Handler {
    final ChangePhoneActivity activity;

    ChangePhoneCountdownHandler(ChangePhoneActivity changePhoneActivity) {
        this.activity = changePhoneActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // countdownSeconds is read when the message is handled, so the text shows whatever
                // value the activity holds at that moment.
                String format = String.format(this.activity.getResources().getString(R.string.format_confirm_code_counting), new Object[]{Integer.valueOf(this.activity.countdownSeconds)});
                this.activity.sendCodeButton.setText(format);
                return;
            case 1:
                // Only this message re-enables the button; message 0 changes the text alone.
                this.activity.sendCodeButton.setText(this.activity.getResources().getString(R.string.et_confirm_code_name));
                this.activity.sendCodeButton.setTextColor(this.activity.getResources().getColor(R.color.yellow));
                this.activity.sendCodeButton.setEnabled(true);
                return;
            default:
                return;
        }
    }
}
