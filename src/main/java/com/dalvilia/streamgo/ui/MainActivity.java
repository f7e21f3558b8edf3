/*
 * Main three-tab screen. onCreate deletes expired discoveries, binds the tab views, attaches
 * MainPagerAdapter to the ViewPager and registers a receiver for the app's data-change actions. It
 * then either registers XG push or, when offline, registers a connectivity receiver and opens
 * NoNetworkActivity. Each onStart calls refreshBadges, which updates the red dots and calls
 * showNextPrompt to launch at most one prompt activity; dialogShowing and the per-prompt flags
 * block duplicates until onActivityResult clears them. Tab clicks change the pager page, and
 * onPageSelected recolours the tabs and notifies the selected fragment through ActionListener.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushManager;
import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.ActionListener;
import com.dalvilia.streamgo.adapter.MainPagerAdapter;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.api.NetworkUtils;
import com.dalvilia.streamgo.api.ToastUtil;
import com.dalvilia.streamgo.app.AppEventBus;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.service.UpdateService;
import com.dalvilia.streamgo.tasks.CheckAccountTask;

public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	org.apache.log4j.Logger logger = LoggerFactory.getLogger(getClass());
	
	private MainPagerAdapter pagerAdapter;
	/**
	 * Fragment of the most recently selected page; it starts as page 0 and is replaced on every
	 * onPageSelected.
	 */
	ActionListener currentFragment;
	
	private MainActionReceiver actionReceiver;
	private PushRegisterRetryReceiver connectivityReceiver;
	ViewPager viewPager;

	// 切换标签
	private RelativeLayout tabLayout1;
	private RelativeLayout tabLayout2;
	private RelativeLayout tabLayout3;
	private ImageView tabIcon1;
	private ImageView tabIcon2;
	private ImageView tabIcon3;
	private TextView tabLabel1;
	private TextView tabLabel2;
	private TextView tabLabel3;
	ImageView discoveryRedDot;
	ImageView myRedDot;

	// 按键
	private boolean backPressed = false;
	/**
	 * Copy of the must-update setting, reread at the start of each showNextPrompt.
	 */
	private boolean mustUpdateChecked = false;
	
	// 活动状态
	private boolean resumed = true;
	
	// 状态通知
	private boolean dialogShowing = false;
	/**
	 * Assigned in onCreate; showStatusNotification calls it without a null check.
	 */
	private NotificationManager notificationManager = null;
	
	// 底部索引
	private final int noTab = -1;
	/**
	 * Pager page indices for the three tabs; updateTabs and onClick use the same 0, 1, 2
	 * numbering.
	 */
	private final int tabFirst = 0;
	private final int tabSecond = 1;
	private final int tabThird = 2;
	private final int tabFourth = 3;

	// 消息机制
	@SuppressLint("HandlerLeak")
	Handler handler = new MainMessageHandler(this);
	private final int stateIdle = 00;
	private final int statePending = 0x01;
	private final int stateActive = 0x02;
	private final int stateDone = 0x03;
	
	// 分享返利通知
	private boolean shareBonusShowing = false;
	
	// 探索推送
	private boolean discoveryShowing = false;
	
	// APK发行版升级
	private boolean apkUpdateShowing = false;
	
	// 强制升级状态
	private boolean mustUpdateShowing = false;

	/**
	 * 状态通知
	 * @param msg
	 */
	void showStatusNotification(String msg) {
		// Returns at once when the settings store reports notifications turned off.
		if (!StreamApp.getInstance().getSettingsStore().isShowNotify()) {
			return;
		}

		long now = System.currentTimeMillis();
		// DEFAULT_ALL applies the default sound, vibration and lights, and FLAG_AUTO_CANCEL
		// dismisses the notification when tapped; tapping opens SplashActivity.
		Notification n = new Notification(R.drawable.ic_launcher, msg, now);
		n.defaults = Notification.DEFAULT_ALL;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		n.flags |= Notification.FLAG_SHOW_LIGHTS;
		Intent notifyIntent = new Intent(StreamApp.getInstance(), SplashActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(StreamApp.getInstance(), 0, notifyIntent, 0);
		n.setLatestEventInfo(StreamApp.getInstance(), msg, msg, pendingIntent);
		// Cancelling and then re-posting id -1 replaces any earlier status notification, so at
		// most one is shown.
		notificationManager.cancel(-1);
		notificationManager.notify(-1, n);
	}
	
	/**
	 * Does nothing for false. For true it stores both the logout flag and the re-login flag, shows
	 * a toast and opens LoginActivity on top of this screen.
	 */
	void handleLogout(boolean logout) {
		if (logout) {
			StreamApp.getInstance().getSettingsStore().setLogout(true);
			String msg = getResources().getString(R.string.account_info_changed);
			ToastUtil.showToast(getBaseContext(), msg, Toast.LENGTH_SHORT);
			
			StreamApp.getInstance().getSettingsStore().setUserNeedRelogin(true);
			startActivity(new Intent(getBaseContext(), LoginActivity.class));
		}
	}

	/**
	 * 更新标签
	 */
	private void updateTabs(int index) {
		// Indices 0 and 1 highlight their own tabs; any other index, including 2, highlights the
		// third.
		switch (index) {
		case 0:
			tabLabel1.setTextColor(getResources().getColor(R.color.menu_selected));
			tabIcon1.setImageResource(R.drawable.icon_main_now);
			tabLabel2.setTextColor(getResources().getColor(R.color.inactive_text));
			tabIcon2.setImageResource(R.drawable.icon_discover);
			tabLabel3.setTextColor(getResources().getColor(R.color.inactive_text));
			tabIcon3.setImageResource(R.drawable.icon_me);
			break;
		case 1:
			tabLabel1.setTextColor(getResources().getColor(R.color.inactive_text));
			tabIcon1.setImageResource(R.drawable.icon_main);
			tabLabel2.setTextColor(getResources().getColor(R.color.menu_selected));
			tabIcon2.setImageResource(R.drawable.icon_discover_now);
			tabLabel3.setTextColor(getResources().getColor(R.color.inactive_text));
			tabIcon3.setImageResource(R.drawable.icon_me);
			break;
		default:
			tabLabel1.setTextColor(getResources().getColor(R.color.inactive_text));
			tabIcon1.setImageResource(R.drawable.icon_main);
			tabLabel2.setTextColor(getResources().getColor(R.color.inactive_text));
			tabIcon2.setImageResource(R.drawable.icon_discover);
			tabLabel3.setTextColor(getResources().getColor(R.color.menu_selected));
			tabIcon3.setImageResource(R.drawable.icon_me_now);
			break;
		}
	}

	/**
	 * 注册Action Receiver
	 */
	private void registerActionReceiver() {
		// A new receiver instance is created on each call, and onDestroy unregisters it.
		actionReceiver = new MainActionReceiver(this);
		
		IntentFilter filter = new IntentFilter();
		filter.setPriority(Integer.MAX_VALUE);
		filter.addAction("com.dalvilia.streamgo.action.GOODS_CHANGED");
		filter.addAction("com.dalvilia.streamgo.action.APK_VERSION_CHANGED");
		filter.addAction("com.dalvilia.streamgo.action.DISCOVERY_CHANGED");
		filter.addAction("com.dalvilia.streamgo.action.SCORE_CHANGED");
		filter.addAction("com.dalvilia.streamgo.action.SHOW_DISCOVERY");
		filter.addAction("com.dalvilia.streamgo.action.DISCOVERY_NEW");
		filter.addAction("com.dalvilia.streamgo.action.ACCOUNT_CHANGED");
		filter.addAction("com.dalvilia.streamgo.action.APK_UPDATED");
		registerReceiver(actionReceiver, filter);
	}
	
	/**
	 * 取消注册Action Receiver
	 */
	private void unregisterActionReceiver() {
		unregisterReceiver(actionReceiver);
	}
	
	/**
	 * 注册推送服务
	 */
	final void registerPushService() {
		// The registration result is delivered to XgRegisterCallback.
		XGPushManager.registerPush(getApplicationContext(), new XgRegisterCallback(this));
	}

	/**
	 * 依次显示升级、返利、探索提示
	 */
	private void showNextPrompt() {
		// No prompt opens while the screen is stopped or while another prompt activity is open.
		if (!resumed || dialogShowing) {
			return;
		}
		// Prompts are checked in priority order: APK update (request 2), forced update (3), share
		// bonus (0), then discovery notice (1). Only the first branch whose conditions hold is
		// taken. For example, with an APK update and new discoveries both pending, only
		// ApkUpdateActivity opens; the discovery notice waits for a later call after
		// onActivityResult clears dialogShowing.
		mustUpdateChecked = StreamApp.getInstance().getSettingsStore().isApkMustUpdate();

		// 1. 系统APK升级
		if (StreamApp.getInstance().getSettingsStore().isHasNotifyApkUpdated() && StreamApp.getInstance().getSettingsStore().isNewVersionAvailable()) {
			// The per-prompt flag stops a repeated call from opening the same activity twice while
			// it is still up.
			if (!apkUpdateShowing) {
				apkUpdateShowing = true;
				dialogShowing = true;
				String version = StreamApp.getInstance().getSettingsStore().getApkUpdateInfo();
				Intent intent = new Intent(getBaseContext(), ApkUpdateActivity.class);
				intent.putExtra("version", version);
				startActivityForResult(intent, 2);
			}
		} 
		// 2. 强制升级
		else if (mustUpdateChecked && StreamApp.getInstance().getSettingsStore().isMustUpdateWarning() && StreamApp.getInstance().getSettingsStore().isNewVersionAvailable()) {
			if (!mustUpdateShowing) {
				mustUpdateShowing = true;
				dialogShowing = true;
				startActivityForResult(new Intent(getBaseContext(), MustUpdateActivity.class), 3);
			}
		} 
		// 3. 分享返利提醒
		else if (StreamApp.getInstance().getRecordDao().hasNewUntypedDiscovery(StreamApp.getInstance().getLoginUserId().intValue()) && StreamApp.getInstance().getSettingsStore().isHasNotifyUnshareBonus() && StreamApp.getInstance().getSettingsStore().isShowUnshareBonusNotify()) {
			if (!shareBonusShowing) {
				shareBonusShowing = true;
				dialogShowing = true;
				startActivityForResult(new Intent(getBaseContext(), UnshareBonusNotifyActivity.class), 0);
			}
		}
		// 4. 最新活动推广
		else if (StreamApp.getInstance().getRecordDao().hasNewTypedDiscoveries(StreamApp.getInstance().getLoginUserId()) && StreamApp.getInstance().getSettingsStore().isDiscoveryNoticeShow()) {
			if (!discoveryShowing) {
				discoveryShowing = true;
				dialogShowing = true;
				startActivityForResult(new Intent(getBaseContext(), DiscoveryNoticeActivity.class), 1);
			}
		} else {
			// With no prompt due, the busy flag is reset.
			dialogShowing = false;
		}
	}

	/**
	 * 刷新红点
	 */
	final void refreshBadges() {
		// The discovery dot follows unread discoveries and the "my" dot follows an available new
		// version; showNextPrompt runs after every refresh.
		if (hasNewDiscoveries()) {
			discoveryRedDot.setVisibility(View.VISIBLE);
		} else {
			discoveryRedDot.setVisibility(View.GONE);
		}

		if (isUpdateAvailable()) {
			myRedDot.setVisibility(View.VISIBLE);
		} else {
			myRedDot.setVisibility(View.GONE);
		}

		this.showNextPrompt();
	}

	/**
	 * 是否有未读的物品
	 */
	final boolean hasNewDiscoveries() {
		return StreamApp.getInstance().getRecordDao().hasNewDiscoveries(StreamApp.getInstance().getLoginUserId());
	}

	/**
	 * 是否有升级
	 */
	final boolean isUpdateAvailable() {
		return StreamApp.getInstance().getSettingsStore().isNewVersionAvailable();
	}

	/******************************* 界面状态相关 ********************************/

	/**
	 * 绑定按钮
	 */
	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_content);
		// 切换按钮事件
		tabLabel1 = (TextView) findViewById(R.id.tv_main);
		tabIcon1 = (ImageView) findViewById(R.id.iv_main);
		tabLayout1 = (RelativeLayout) findViewById(R.id.rl_main);
		// All three tabs share this activity's onClick, which maps each view id to a page.
		tabLayout1.setOnClickListener(this);

		tabLabel2 = (TextView) findViewById(R.id.tv_discover);
		tabIcon2 = (ImageView) findViewById(R.id.iv_discover);
		tabLayout2 = (RelativeLayout) findViewById(R.id.rl_discover);
		tabLayout2.setOnClickListener(this);

		tabLabel3 = (TextView) findViewById(R.id.tv_my);
		tabIcon3 = (ImageView) findViewById(R.id.iv_my);
		tabLayout3 = (RelativeLayout) findViewById(R.id.rl_my);
		tabLayout3.setOnClickListener(this);
		
		this.discoveryRedDot = (ImageView) findViewById(R.id.iv_discover_has_new);
		this.myRedDot = (ImageView) findViewById(R.id.iv_my_has_new);
	}

	/**
	 * 加载ViewPager
	 */
	private void setupPager() {
		// The adapter receives the pager; currentFragment is set to page 0 so it is valid before
		// any page is selected.
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		currentFragment = (ActionListener) pagerAdapter.getFragment(tabFirst);
	}
	
	/**
	 * 注册网络状态变化广播接收器
	 */
	private void registerConnectivityReceiver() {
		// Created only when onCreate found no network; it listens for CONNECTIVITY_ACTION
		// broadcasts.
		connectivityReceiver = new PushRegisterRetryReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.setPriority(Integer.MAX_VALUE);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, filter);
	}

	/**
	 * 取消注册网络状态广播接收器
	 */
	final void unregisterConnectivityReceiver() {
		// Swallows the exception unregisterReceiver throws for a receiver that was never
		// registered, which is the case whenever onCreate found a network.
		try {
			unregisterReceiver(connectivityReceiver);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPageSelected(int index) {
		// Recolours the tabs, points currentFragment at the selected page and calls its onAction,
		// so each page is told when it becomes current.
		updateTabs(index);
		currentFragment = (ActionListener)pagerAdapter.getFragment(index);
		currentFragment.onAction();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes match those used in showNextPrompt; each branch clears its own prompt
		// flag, and dialogShowing is cleared afterwards for every code.
		switch (requestCode) {
		case 0: {// 返利提醒
			if (resultCode == RESULT_OK) {
				startActivity(new Intent(this, ShareBonusLoadingActivity.class));
			}
			
			// Stores the current Unix time for every result, whether or not the user accepted the
			// bonus prompt.
			StreamApp.getInstance().getSettingsStore().setHasNotifyUnshareBonus(DateUtil.getNowUnixTime().intValue());
			shareBonusShowing = false;
			break;
		}
		case 1: {// 探索提醒
			if (data != null) {
				// The notice may return an action name, which is re-broadcast app-wide; a missing
				// or empty name is ignored.
				String actionName = data.getStringExtra("action_name");
				if (!AppUtil.isEmpty(actionName)) {
					Intent intent = new Intent();
					intent.setAction(actionName);
					StreamApp.getInstance().sendBroadcast(intent);
				}
			}
			
			StreamApp.getInstance().getSettingsStore().setDiscoveryNoticeShow(DateUtil.getNowUnixTime().intValue());
			discoveryShowing = false;
		}
			// 没有break
		case 2: {// 安卓版升级
			// Request 1 falls through into this case, so closing the discovery notice also clears
			// apkUpdateShowing.
			apkUpdateShowing = false;
			break;
		}
		case 3: {// 必须升级
			if (resultCode == RESULT_OK) {
				// Accepting the forced update starts UpdateService.
				startService(new Intent(this, UpdateService.class));
			}
			mustUpdateShowing = false;
		}
		}

		// Cleared for any request code, including codes with no case above.
		dialogShowing = false;
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 切换标签
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_main:
			viewPager.setCurrentItem(tabFirst);
			break;
		case R.id.rl_discover:
			viewPager.setCurrentItem(tabSecond);
			break;
		case R.id.rl_my:
			viewPager.setCurrentItem(tabThird);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// 加载标签数据
		StreamApp.getInstance().getRecordDao().deleteExpiredDiscoveries();
		
		// 状态通知
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE); 
		
		// bindViews must run before setupPager, which reads viewPager.
		bindViews();
		setupPager();
		
		// 注册数据改变接收器
		this.registerActionReceiver();
		
		// 有网络则注册推送服务
		if (NetworkUtils.isNetworkAvailable(this)) {
			// onCreate sets up only one of the two: push registration or the connectivity
			// receiver.
			this.registerPushService();
		} else { // 无网络状况下
			this.registerConnectivityReceiver();
			startActivity(new Intent(this, NoNetworkActivity.class));
		}
	}

	@Override
	protected void onDestroy() {
		// Teardown mirrors onCreate: it unregisters push, then the action receiver, then the
		// connectivity receiver, whose unregister tolerates never having been registered.
		super.onDestroy();
		
		// 注销推送服务
		XGPushManager.unregisterPush(getApplicationContext());
		
		// 取消数据改变注册接收器
		this.unregisterActionReceiver();
		// 取消网络切换广播接收器
		this.unregisterConnectivityReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Remembers the back press so the next onStart returns to the first tab; the task goes
			// to the background instead of finishing.
			backPressed = true;
			moveTaskToBack(true);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		resumed = true;
		// Either a back press or an app-wide reset request sends the pager to the first tab, and
		// both flags are cleared.
		if (backPressed || StreamApp.getInstance().needsTabReset()) {
			backPressed = false;
			StreamApp.getInstance().setNeedsTabReset(false);
			viewPager.setCurrentItem(tabFirst);
		}
		
		// Badges and prompts are recomputed on each start, and then a CheckAccountTask is posted
		// on the event bus.
		refreshBadges();
		// 确认是否需要退回
		AppEventBus.getInstance().post(new CheckAccountTask());
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// Stops showNextPrompt from launching prompts while the screen is not visible.
		resumed = false;
	}
}
