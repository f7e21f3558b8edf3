/*
 * Lets the login user type feedback and sends it on a background thread. onSend trims the text and
 * shows a toast when nothing is left. Otherwise it packs the text, user id and account name into a
 * FeedbackInfo for FeedbackSubmitThread. A FeedbackHandler built with this activity and the submit
 * button are exposed through static accessors that take the activity. A text watcher and a touch
 * listener are attached to the input, and countText is left package-visible.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ToastUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.FeedbackInfo;
import com.dalvilia.streamgo.http.FeedbackTextWatcher;
import com.dalvilia.streamgo.http.InterceptTouchListener;

public class FeedbackActivity extends Activity {

	private EditText feedbackInput;
	private Button submitButton;
	
	TextView countText;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new FeedbackHandler(this);
	
	/**
	 * A static accessor that takes the activity; it returns the handler created when the activity
	 * was constructed.
	 */
	public static Handler getHandler(FeedbackActivity activity){
		return activity.handler;
	}
	
	public static Button getSubmitButton(FeedbackActivity activity){
		return activity.submitButton;
	}
	
	public void onBack(View view) {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 asks for the keyboard to be hidden with no condition flags.
		imm.hideSoftInputFromWindow(feedbackInput.getWindowToken(), 0);

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feedback);
        
        submitButton = (Button) findViewById(R.id.send_feedback);
        feedbackInput = (EditText) findViewById(R.id.edit_content_text);
        feedbackInput.addTextChangedListener(new FeedbackTextWatcher(this));
        feedbackInput.setOnTouchListener(new InterceptTouchListener(this));
        
        countText = (TextView) findViewById(R.id.input_size_text);
	}

	public void onSend(View view) {
		// 获取用户输入内容
		String feedback = feedbackInput.getEditableText().toString().trim();
		
		// 过滤空数据
		if (feedback.length() <= 0) {
			// Whitespace-only input trims to length 0 and lands here as well.
			String message = getResources().getString(R.string.feedback_none);
			ToastUtil.showToast(getApplicationContext(), message, Toast.LENGTH_SHORT);
		} else {
			// 保存用户反馈信息
			FeedbackInfo info = new FeedbackInfo();
			info.setFeedback(feedback);
			info.setUserId(StreamApp.getInstance().getLoginUserId());
			info.setPhone(StreamApp.getInstance().getAccountName());

			// 独立线程提交用户反馈
			FeedbackSubmitThread webTask = new FeedbackSubmitThread(this,info);
			webTask.start();
		}
	}
}
