/*
 * Handles feedback results and counter updates on the handler's thread. Message 0 shows a success
 * toast and closes the activity, 1 shows an error toast and keeps it open, and 2 sets the count
 * text from the Integer in msg.obj; other values are ignored.
 */
package com.dalvilia.streamgo.ui;

import android.os.Handler;
import android.os.Message;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ToastUtil;

/*******************************************
 * Feedback activity handler.
 *
 */
class FeedbackHandler extends Handler {
	final FeedbackActivity activity;
	
	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				//反馈提交成功
		        String text = activity.getResources().getString(R.string.feedback_ok);
		        ToastUtil.showShortToast(activity.getApplicationContext(), text);

		        activity.finish();
				break;
			case 1:
				//反馈提交失败
		        String message = activity.getResources().getString(R.string.feedback_error);
		        ToastUtil.showShortToast(activity.getApplicationContext(), message);
				break;
			case 2:
				//更新文本计数
				int count = ((Integer) msg.obj).intValue();
				activity.countText.setText("" + count);
				break;
		}
	}
}
