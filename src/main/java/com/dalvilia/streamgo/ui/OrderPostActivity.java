/*
 * Screen shown while an order is submitted for payment. onCreate reads the order type from the
 * intent, where 1 (the default) means a stream order. It parses the matching OrderInfo or
 * ChargeInfo, picks a payment channel from its pay id and starts OrderPostThread. Back presses,
 * and touches while no request is in flight, pass any pendingOrderNo to OrderRollbackTask.
 * finishSuccess and finishCancelled are not called within this class.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.ChargeInfo;
import com.dalvilia.streamgo.entity.OrderInfo;
import com.dalvilia.streamgo.pay.PayChannel;
import com.dalvilia.streamgo.pay.alipay.AlipayChannel;
import com.dalvilia.streamgo.pay.wxpay.WxpayChannel;

import java.util.Locale;

public class OrderPostActivity extends Activity {
	org.apache.log4j.Logger logger = LoggerFactory.getLogger(OrderPostActivity.class);
	
	OrderInfo orderInfo;
	ChargeInfo chargeInfo;
	int orderType = 1;
	
	// 支付方式
	PayChannel paymentProcessor;
	
	// UI变量
	boolean requestInFlight = false;
	RelativeLayout loadingLayout = null;
	TextView statusText = null;
	
	// 消息机制
	@SuppressLint("HandlerLeak")
	Handler handler = new OrderPostHandler(this);
	
	// 支付进度
	private final int stepIdle = 0;
	private final int stepPaying = 1;
	private final int stepWaiting = 2;
	private final int stepConfirm = 3;
	private final int stepDone = 4;
	private final int stepFailed = 5;

	// 信息
	String pendingOrderNo = "";
	
	// 查询
	private OrderRollbackTask queryTask = null;
	
	/**
	 * Other choices depend on this: after onCreate, orderInfo is filled only for type 1 and
	 * chargeInfo only for other types, so only the matching one is non-null.
	 */
	final boolean isStreamOrder() {
		return this.orderType == 1;
	}
	
	final void finishCancelled() {
		// Both finish paths return an empty Intent with the result code to the caller's
		// onActivityResult.
		this.setResult(RESULT_CANCELED, new Intent());
		this.finish();
	}

	final void finishSuccess() {
		this.setResult(RESULT_OK, new Intent());
		this.finish();
	}
	
	private void selectPaymentMethod() {
		logger.debug(String.format(Locale.CHINA, "pay id is %d", 2));
		// Pay id 1 selects WxpayChannel and 2 selects AlipayChannel; any other id leaves
		// paymentProcessor null.
		int payId = 0;
		if (this.isStreamOrder()) {
			payId = this.orderInfo.getPayId(); 
		} else {
			payId = this.chargeInfo.getPayId();
		}
		
		// 初始化支付方式
		switch (payId) {
		case 1: {
			this.paymentProcessor = new WxpayChannel(this);
			break;
		}
		case 2: {
			this.paymentProcessor = new AlipayChannel(this);
			break;
		}
		}
	}
	
	final boolean needsPayment() {
		// A stream order needs payment while it is unpaid; a charge needs payment whenever its
		// amount is non-zero, so a 0.0 charge returns false.
		boolean result = false;
		
		if (this.isStreamOrder()) {
			if (!this.orderInfo.isPayed()) {
				result = true;
			}
		} else {
			if (this.chargeInfo.getMoney() != 0.0) {
				result = true;
			}
		}
		
		return result;
	}

	private void startOrderPost() {
		// Marks a request in flight, which makes onTouchEvent ignore touches, and clears any
		// pending order number before the thread starts.
		this.requestInFlight = true;
		this.pendingOrderNo = "";

		// 提交订单
		OrderPostThread thread = new OrderPostThread(this);
		thread.start();
	}
	
	/**
	 * 查询待确认的订单号
	 */
	private void queryPendingOrder() {
		// 有长度的情况下需要确认
		if (AppUtil.isEmpty(this.pendingOrderNo)) {
			return;
		}
		
		// A new rollback task starts only when none is running. The number is cleared either way,
		// so a number that arrives while a task runs is dropped.
		if (this.queryTask == null || 
			this.queryTask.getStatus() != AsyncTask.Status.RUNNING) {
			this.queryTask = new OrderRollbackTask(this);
			this.queryTask.execute(this.pendingOrderNo);
		}
		
		this.pendingOrderNo = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_post_order);
		
		// 订单类型
		this.orderType = getIntent().getIntExtra("orderType", 1);
		
		// 初始化进度条
		this.loadingLayout = (RelativeLayout) findViewById(R.id.rl_post_order);
		this.loadingLayout.setVisibility(View.VISIBLE);
		
		// 隐藏状态文本
		this.statusText = (TextView) findViewById(R.id.tv_post_order_error);
		this.statusText.setVisibility(View.GONE);
		
		// 订单信息
		if (this.isStreamOrder()) {
			this.orderInfo = new OrderInfo();
			String order = getIntent().getStringExtra("order");
			this.orderInfo.toObject(order);

			logger.debug("order is buying stream");
		} else {
			this.chargeInfo = new ChargeInfo();
			String ic = getIntent().getStringExtra("ci");
			this.chargeInfo.toObject(ic);
			this.chargeInfo.setName(getResources().getString(R.string.charge_name));

			logger.debug("order is charging money");
		}
		
		// 初始化支付方式
		selectPaymentMethod();
		
		// 开始提交订单号
		startOrderPost();
	}
	
	@Override
	protected void onDestroy() {
		// Clears the application-wide handler reference before the activity is torn down.
		StreamApp.getInstance().setHandler(null);
		
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back does not call super; it only runs queryPendingOrder and returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.queryPendingOrder();
			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches trigger the query only when no request is in flight; returning false leaves the
		// event unconsumed.
		if (!this.requestInFlight) {
			this.queryPendingOrder();
		}
		
		return false;
	}
}
