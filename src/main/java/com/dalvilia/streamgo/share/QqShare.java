/*
 * Shares a link to QQ. The constructor creates a Tencent SDK instance from the app id, shareToQq
 * packs the share data into a Bundle and hands it to a QqShareThread, and logout releases the
 * instance. The listener, activity, tencent and logger fields are package-visible because the
 * thread reads them when it runs.
 */
package com.dalvilia.streamgo.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.apache.log4j.Logger;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.AppUtils;
import com.dalvilia.streamgo.api.LoggerFactory;

public class QqShare {

	IUiListener listener;
	/**
	 * QQ应用ID
	 * */
	private String qqAppId;

	private final String appIdConst = "YOUR_QQ_APP_ID";
	Activity activity;
	Logger logger = LoggerFactory.getLogger(QqShare.class);
	/**
	 * 分享类型
	 * */
	private int shareType = 1;
	/**
	 * shareToQq writes both shareType and this flag into every share Bundle, under req_type and
	 * cflag.
	 */
	private int shareFlag = 0;
	/**
	 * QQ实例
	 * */
	Tencent tencent;

	public QqShare(Activity context) {
		activity = context;
		qqAppId = appIdConst;
		// When the id is empty no instance is created, so tencent stays null and shareToQq always
		// returns false.
		if (!AppUtil.isEmpty(qqAppId)) {
			createTencent(activity);
		} else {
			logger.error("qq appid is empty");
		}
	}

	/**
	 * 创建对象
	 * */
	private void createTencent(Context context) {
		try {
			// A failure here is logged and leaves tencent null, which has the same effect as an
			// empty id.
			tencent = Tencent.createInstance(qqAppId, context);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * 退出
	 * */
	public void logout() {
		// Any exception is discarded, so calling this when no instance exists has no visible
		// effect.
		try {
			tencent.logout(activity);
			tencent.releaseResource();
		} catch (Exception e) {
		}
	}

	public void setListener(IUiListener listener) {
		this.listener = listener;
	}

	/**
	 * 分享到qq
	 * */
	public boolean shareToQq(ShareData shareData) {
		boolean result = false;
		// Returns false without sharing unless an SDK instance exists and the QQ package is
		// installed. A true result only means the thread was started, not that sharing finished.
		if (tencent != null&& isQqInstalled()) {
			final Bundle bundle = new Bundle();
			bundle.putString("title", shareData.getTitle());
			bundle.putString("targetUrl",
					shareData.getTargetUrl());
			bundle.putString("summary",
					shareData.getSummary());
			bundle.putString("imageUrl",
					shareData.getImageUrl());
			bundle.putString("appName",
					activity.getResources().getString(R.string.app_name));
			bundle.putInt("req_type", shareType);
			bundle.putInt("cflag", shareFlag);
			// The SDK call runs on a separate thread, which reads the listener given to
			// setListener at the moment it runs.
			new QqShareThread(this, bundle).start();
			result = true;
		}
		return result;
	}

	/**
	 * 是否安装了QQ
	 * */
	public boolean isQqInstalled() {
		return AppUtils.isPackageInstalled(activity, "com.tencent.mobileqq");
	}

}
