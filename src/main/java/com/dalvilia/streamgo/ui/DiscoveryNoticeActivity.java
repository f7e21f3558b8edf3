/*
 * Dialog listing the titles of the login user's new discoveries, reusing PhoneAdapter to show
 * plain strings. Every exit writes the current Unix time, cast to int, as the discovery-notice
 * timestamp: back key, cancel button, confirm button, and onDestroy again. Cancel also clears the
 * user's new flags and returns RESULT_CANCELED with the DISCOVERY_CHANGED action under
 * "action_name". Confirm returns RESULT_OK with SHOW_DISCOVERY. The back key returns
 * RESULT_CANCELED with no data.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.PhoneAdapter;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Discovery;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryNoticeActivity extends Activity {

	private ListView noticeList;
	private PhoneAdapter noticeAdapter;
	private int userId = 0;
	
	private void cancelWithResult() {
		setResult(RESULT_CANCELED);
		
		//更新最新发现的查看时间戳
		long now = DateUtil.getNowUnixTime();
		StreamApp.getInstance().getSettingsStore().setDiscoveryNoticeShow((int) now);
		
		finish();
	}
	
	/**
	 * Order is: clear the user's flags, stamp the time, then set the result. The caller reads
	 * which action happened from "action_name".
	 */
	public void onCancel(View view) {
		// 删除当前登录用户的所有新发现信息
		StreamApp.getInstance().getRecordDao().clearNewFlags(StreamApp.getInstance().getLoginUserId());
		
		//更新最新发现的查看时间戳
		long now = DateUtil.getNowUnixTime();
		StreamApp.getInstance().getSettingsStore().setDiscoveryNoticeShow((int) now);
		
		// 通知发现的提示状态已变更
		Intent intent = new Intent();
		intent.putExtra("action_name", "com.dalvilia.streamgo.action.DISCOVERY_CHANGED");
		setResult(RESULT_CANCELED, intent);
		
		finish();
	}

	public void onConfirm(View view) {
		// 更新最新发现的查看时间戳
		long now = DateUtil.getNowUnixTime();
		StreamApp.getInstance().getSettingsStore().setDiscoveryNoticeShow((int) now);
		
		// 通知显示发现
		Intent intent = new Intent();
		intent.putExtra("action_name", "com.dalvilia.streamgo.action.SHOW_DISCOVERY");
		setResult(RESULT_OK, intent);
		
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discovery_notice);
        
        userId = StreamApp.getInstance().getLoginUserId();
        
        List<String> titles = new ArrayList<String>();
        // Only each item's title is kept, because the adapter takes a list of strings.
        for(Discovery item : StreamApp.getInstance().getRecordDao().listNewDiscoveries(userId, 5).getItems())
        {
        	titles.add(item.getTitle());
        }
        
        noticeAdapter = new PhoneAdapter(this);
        noticeAdapter.addPhones(titles);
        noticeList = (ListView) findViewById(R.id.lst_dicovery_notice);
        // A transparent selector keeps rows from highlighting when tapped.
        noticeList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noticeList.setAdapter(noticeAdapter);
	}

	@Override
	protected void onDestroy() {
		// Runs on every exit path, so after the button or back exits the timestamp is written a
		// second time here.
		super.onDestroy();
		
		//更新最新发现的查看时间戳
		long now = DateUtil.getNowUnixTime();
		StreamApp.getInstance().getSettingsStore().setDiscoveryNoticeShow((int) now);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key finishes with a cancelled result, then still passes the event to super.
			cancelWithResult();
		}
							
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
