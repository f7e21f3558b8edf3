/*
 * Result screen after a payment attempt, driven by the ts, sn, price and orderType extras read in
 * onCreate. The outcomes pick different layouts: a confirmation query through CheckOrderTask, an
 * immediate success view, or a failure view that rolls back the order on a background thread.
 * showSuccess and showPending are package-visible layout switches, and checkTask holds the latest
 * query so the check button cannot start one while another runs.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.AppUtil;

import java.util.Locale;

/**
 * 支付结果：ts 0 已支付待确认，1 无需支付，2 失败
 */
public class PayEntryActivity extends Activity {

	/**
	 * Read by OrderRollbackThread on its own thread; onCreate sets it before that thread starts,
	 * and a missing sn extra leaves null here in place of the empty default.
	 */
	String orderSn = "";

	// UI变量
	private TextView tipsText;
	private View successLayout, failureLayout, pendingLayout, checkButton;

	// 查询
	private CheckOrderTask checkTask = null;

	final void showSuccess() {
		tipsText.setVisibility(View.GONE);
		pendingLayout.setVisibility(View.GONE);
		checkButton.setVisibility(View.GONE);
		successLayout.setVisibility(View.VISIBLE);
	}

	final void showPending() {
		tipsText.setVisibility(View.GONE);
		successLayout.setVisibility(View.GONE);
		pendingLayout.setVisibility(View.VISIBLE);
		checkButton.setVisibility(View.VISIBLE);
	}

	private void startCheckTask() {
		// A fresh task is created unless one is running, because an AsyncTask cannot be executed
		// twice.
		if (this.checkTask == null || this.checkTask.getStatus() != AsyncTask.Status.RUNNING) {
			this.checkTask = new CheckOrderTask(this);
			this.checkTask.execute();
		}
	}

	public void onCheckResult(View view) {
		startCheckTask();
	}

	public void onOk(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pay_result);

		tipsText = (TextView) findViewById(R.id.tv_pay_tips);
		successLayout = findViewById(R.id.rl_pay_success);
		failureLayout = findViewById(R.id.rl_pay_failure);
		pendingLayout = findViewById(R.id.rl_pay_success_no_feedback);
		checkButton = findViewById(R.id.btn_pay_get_result);

		// A missing ts defaults to 2, which lands in the failure branch.
		byte ts = getIntent().getByteExtra("ts", (byte) 2);
		orderSn = getIntent().getStringExtra("sn");
		double price = getIntent().getDoubleExtra("price", 0.0);
		int orderType = getIntent().getIntExtra("orderType", 1);

		// 流量订单才有到账提示
		findViewById(R.id.tv_charge_stream_tips).setVisibility(orderType == 1 ? View.VISIBLE : View.GONE);

		TextView successText = (TextView) findViewById(R.id.tv_pay_success);
		switch (ts) {
		case 0:
			// 向服务器确认支付结果
			successText.setText(String.format(Locale.CHINA, getString(R.string.pay_success), price));
			tipsText.setVisibility(View.VISIBLE);
			startCheckTask();
			break;
		case 1:
			successText.setText(getString(R.string.pay_success_only));
			showSuccess();
			break;
		default:
			// The default branch covers 2 and every other unexpected value.
			failureLayout.setVisibility(View.VISIBLE);
			// 支付方式不可用时，撤销已提交的订单
			if (!AppUtil.isEmpty(orderSn)) {
				new OrderRollbackThread(this).start();
			}
			break;
		}
	}
}
