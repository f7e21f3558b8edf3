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
		userNameView = (TextView) findViewById(R.id.userName);
		userNameView.setText(StreamApp.getInstance().getAccountName());
	}
	
	public void onLogout(View v) {
		String msg = getResources().getString(R.string.profile_confirmMessage);
		String title = getResources().getString(R.string.profile_confirmTitle);
		String positive = getResources().getString(R.string.common_sure);
		String nagative = getResources().getString(R.string.common_cancel);
		
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setTitle(title);
		builder.setPositiveButton(positive,  new LogoutConfirmListener(this));
		builder.setNegativeButton(nagative, new LogoutCancelListener(this));
		builder.create().show();
	}
}
