/*
 * Profile screen that shows the current account name and asks for confirmation before logging out.
 * onLogout builds an alert dialog whose positive button runs LogoutConfirmListener with this
 * activity. The negative button has no listener and only dismisses the dialog.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;

public class MyProfileActivity extends Activity  {
	private TextView userNameView;
	
	public void onBack(View v) {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		
		// 用户姓名
		userNameView = (TextView) findViewById(R.id.tv_profile_user_account);
		// Set once in onCreate, so a name change made while this screen is open does not appear
		// until the activity is recreated.
		userNameView.setText(StreamApp.getInstance().getAccountName());
	}
	
	public void onLogout(View v) {
		String msg = getResources().getString(R.string.tips_logout_question);
		String title = getResources().getString(R.string.alert_title);
		String positive = getResources().getString(R.string.tips_ok);
		String negative = getResources().getString(R.string.tips_cancel);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setTitle(title);
		builder.setPositiveButton(positive,  new LogoutConfirmListener(this));
		builder.setNegativeButton(negative, null);
		builder.create().show();
	}
}
