/*
 * Handles WeChat's payment callback. onCreate reads the pending order number, type and price from
 * StreamApp, fills the result texts, and hands the launching intent to the WeChat API so onResp
 * receives the outcome. A zero error code starts a server-side paid check whose answer shows
 * either the success layout or the pending layout with a retry button. Any other code shows the
 * failure layout and rolls the order back on a separate thread.
 */
package com.dalvilia.streamgo.wxapi;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;

import java.util.Locale;

/**
 * 微信支付结果：微信支付后打开本页面，订单由OrderPostHandler暂存在StreamApp。
 * 已支付时向服务器确认并以消息4结束下单页；未支付时撤销订单并以消息3结束下单页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Empty until onCreate copies the order number from StreamApp; checkOrder and the rollback
	 * both send this value.
	 */
	private String orderSn = "";

	// UI变量
	private TextView tipsText;
	private View successLayout, failureLayout, pendingLayout, checkButton;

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

	// 向服务器确认支付结果
	private void checkOrder() {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				return ApiClient.isPaid(orderSn);
			}

			@Override
			protected void onPostExecute(Boolean paid) {
				// ApiClient.isPaid also answers false when the server cannot be reached, so a
				// network failure lands on the pending layout, where checkButton lets the user ask
				// again through onCheckResult.
				if (paid.booleanValue()) {
					showSuccess();
				} else {
					showPending();
				}
			}
		}.execute();
	}

	public void onCheckResult(View view) {
		checkOrder();
	}

	public void onOk(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_wx_pay_result);

		// Views are looked up before handleIntent at the end of onCreate, because onResp uses
		// tipsText and failureLayout.
		tipsText = (TextView) findViewById(R.id.tv_wx_pay_tips);
		successLayout = findViewById(R.id.rl_wx_pay_success);
		failureLayout = findViewById(R.id.rl_wx_pay_failure);
		pendingLayout = findViewById(R.id.rl_wx_pay_success_no_feedback);
		checkButton = findViewById(R.id.btn_wx_pay_get_result);

		orderSn = StreamApp.getInstance().getPayOrderSn();
		// 流量订单才有到账提示
		findViewById(R.id.tv_wx_charge_stream_tips).setVisibility(StreamApp.getInstance().getPayOrderType() == 1 ? View.VISIBLE : View.GONE);
		TextView successText = (TextView) findViewById(R.id.tv_wx_pay_success);
		successText.setText(String.format(Locale.CHINA, getString(R.string.pay_success), StreamApp.getInstance().getPayPrice()));

		IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Fetched once and final so the rollback thread below can use it.
		final Handler handler = StreamApp.getInstance().getHandler();
		if (resp.errCode == 0) {
			tipsText.setVisibility(View.VISIBLE);
			checkOrder();
			// Sent at once, without waiting for checkOrder's answer.
			handler.sendEmptyMessage(4);
		} else {
			failureLayout.setVisibility(View.VISIBLE);
			// 未支付，撤销订单后结束下单页
			new Thread() {
				public void run() {
					ApiClient.rollbackOrder(orderSn);
					// Sent after rollbackOrder returns, whatever its result.
					handler.sendEmptyMessage(3);
				}
			}.start();
		}
	}
}
