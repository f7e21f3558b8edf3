/*
 * Checkout screen for one goods item: onCreate reads the goods JSON and target phone from the
 * intent, shows them, sets the payable amount to the full price and starts loading account data
 * with PayInfoTask. The deduction check boxes stay disabled at first; their listeners and the load
 * task share the package-visible amount fields and the refresh helpers, which convert between
 * money, score and bonus stream using PaySetting ratios. A connectivity receiver re-runs the load
 * when the network is available. onPay packs the current amounts into an OrderInfo for
 * OrderPostActivity, and a successful result closes this screen with RESULT_OK.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.OrderInfo;
import com.dalvilia.streamgo.entity.PaySetting;
import com.dalvilia.streamgo.entity.User;

import java.util.Locale;

public class PayActivity extends Activity implements View.OnClickListener {

	/**
	 * Request code for OrderPostActivity; onActivityResult acts only when the result carries this
	 * same code.
	 */
	private final int defaultRequestCode = 0;

	// 商品与充值号码
	Goods goods;
	String phone;

	// 账户信息
	User user;
	/**
	 * Starts as a new PaySetting, so the ratio conversions below use its initial values until
	 * something replaces it.
	 */
	PaySetting paySetting = new PaySetting();
	int scoreCount = 0;
	double rechargedMoney = 0.0;
	long totalStream = 0;

	// 应付金额与抵扣
	double payableMoney = 0.0;
	double usedMoney = 0.0;
	int usedScore = 0;
	double usedScoreMoney = 0.0;
	long usedBonusStream = 0;
	long bonusStream = 0;
	double bonusMoney = 0.0;

	// UI变量
	CompoundButton usedMoneyBox, usedScoreBox, bonusBox;
	TextView usedMoneyLabel, scoreLabel, scoreMoneyLabel, bonusLabel, bonusMoneyLabel;
	private TextView payableText;
	private CheckBox wxPayOption, alipayPayOption;

	private PayInfoRetryReceiver networkReceiver = null;
	private PayInfoTask loadTask = null;

	/**
	 * 按商品的运营商取流量红包的兑换比例：1 移动，2 联通，3 电信
	 */
	final double getCarrierRatio() {
		// Carrier codes 1, 2 and 3 pick the user's mobile, unicom and telecom ratio; any other
		// code falls through to 0.0.
		switch (goods.getCarrier()) {
		case 1:
			return user.getMobileRatio();
		case 2:
			return user.getUnicomRatio();
		case 3:
			return user.getTelecomRatio();
		}
		return 0.0;
	}

	final double streamToMoney(long stream) {
		// Example: 500 of bonus stream at a bonus ratio of 0.01 gives 5.0 money.
		return stream * paySetting.getBonusRatio();
	}

	final long moneyToStream(double money) {
		// Inverse of streamToMoney, rounded to the nearest unit: 5.0 money at ratio 0.01 gives
		// 500. A ratio of 0 makes the quotient infinite and Math.round then returns
		// Long.MAX_VALUE.
		return Math.round(money / paySetting.getBonusRatio());
	}

	final int moneyToScore(double money) {
		// Math.round yields a long that is cast to int; 3.0 money at a score ratio of 0.01 gives
		// 300 points.
		return (int) Math.round(money / paySetting.getScoreToMoneyRatio());
	}

	final void startLoadTask() {
		// A new task is made each time because an AsyncTask can execute only once; a load already
		// running is left alone so retries do not overlap.
		if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new PayInfoTask(this);
			loadTask.execute();
		}
	}

	final void unregisterNetworkReceiver() {
		// Nulling the field makes repeat calls harmless, since unregistering the same receiver
		// twice would throw IllegalArgumentException.
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
			networkReceiver = null;
		}
	}

	final void refreshRecharged() {
		// Locale.CHINA fixes the number format whatever the device locale is.
		usedMoneyLabel.setText(String.format(Locale.CHINA, getString(R.string.pay_account_money), rechargedMoney));
	}

	final void refreshScoreLabels() {
		scoreLabel.setText(String.format(Locale.CHINA, getString(R.string.pay_account_score_left), scoreCount));
		// Shows the money value of all points, e.g. 250 points at ratio 0.01 shown as 2.5.
		scoreMoneyLabel.setText(String.format(Locale.CHINA, getString(R.string.rmb_money_price),
				scoreCount * paySetting.getScoreToMoneyRatio()));
	}

	final void refreshBonusLabels() {
		// 全部流量红包都可用于抵扣
		usedBonusStream = totalStream;
		// Overwrites usedBonusStream on every call, so any smaller amount set earlier is replaced
		// by the full total.
		bonusLabel.setText(String.format(Locale.CHINA, getString(R.string.pay_can_use_bonus), usedBonusStream));
		bonusMoneyLabel.setText(String.format(Locale.CHINA, getString(R.string.rmb_money_price),
				streamToMoney(usedBonusStream)));
	}

	final void refreshPayable() {
		// 金额按分计
		payableMoney = Math.round(payableMoney * 100) / 100.0;
		payableText.setText(String.format(Locale.CHINA, "%.2f", payableMoney));
	}

	public void onBack(View view) {
		finish();
	}

	@Override
	public void onClick(View view) {
		// A click on either payment row checks that option and unchecks the other, keeping the
		// pair exclusive; clicks from other ids are ignored.
		switch (view.getId()) {
		case R.id.item_pay_by_alipay:
			alipayPayOption.setChecked(true);
			wxPayOption.setChecked(false);
			break;
		case R.id.item_pay_by_wx:
			alipayPayOption.setChecked(false);
			wxPayOption.setChecked(true);
			break;
		}
	}

	public void onPay(View view) {
		// Reads the amount fields as the check listeners and refreshPayable last left them;
		// nothing is recomputed here.
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setUserId(StreamApp.getInstance().getLoginUserId());
		orderInfo.setPhone(phone);
		orderInfo.setGoodsId(goods.getId());
		orderInfo.setGoodsSn(goods.getSn());
		orderInfo.setGoodsName(goods.getName());
		orderInfo.setGoodsPrice(goods.getPrice());
		orderInfo.setPrice(payableMoney);
		orderInfo.setUsedMoney(usedMoney);
		orderInfo.setUsedScore(usedScore);
		orderInfo.setUsedScoreMoney(usedScoreMoney);
		orderInfo.setBonusStream(bonusStream);
		orderInfo.setBonusMoney(bonusMoney);
		// 支付方式：1 微信，2 支付宝
		orderInfo.setPayId(alipayPayOption.isChecked() ? (byte) 2 : (byte) 1);

		// The order travels as a JSON string extra together with order type 1.
		Intent intent = new Intent(this, OrderPostActivity.class);
		intent.putExtra("orderType", 1);
		intent.putExtra("order", orderInfo.toJson());
		startActivityForResult(intent, defaultRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a matching request with RESULT_OK closes this screen and passes success to the
		// caller; a cancel leaves the user here to change the choices.
		if (requestCode == defaultRequestCode && resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent());
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private CheckBox setupPayItem(int itemId, int iconId, int nameId, int remarkId) {
		// The row layout must contain the icon, name, remark and check box ids used below, or a
		// lookup returns null and the following call fails. The row is made clickable and routed
		// to onClick, and its check box is returned for later state reads.
		RelativeLayout layout = (RelativeLayout) findViewById(itemId);
		((ImageView) layout.findViewById(R.id.iv_item_icon)).setImageResource(iconId);
		((TextView) layout.findViewById(R.id.tv_item_name)).setText(getResources().getString(nameId));
		((TextView) layout.findViewById(R.id.tv_item_remark)).setText(getResources().getString(remarkId));
		layout.setClickable(true);
		layout.setOnClickListener(this);
		return (CheckBox) layout.findViewById(R.id.chk_item_state);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);

		// 商品与充值号码
		goods = new Goods();
		// Goods is filled from the JSON string in the goods extra; the phone is shown here and
		// later copied into the order as given.
		goods.toObject(getIntent().getStringExtra("goods"));
		phone = getIntent().getStringExtra("phone");

		((TextView) findViewById(R.id.tv_pay_phone)).setText(phone);
		((TextView) findViewById(R.id.tv_pay_stream_name)).setText(Html.fromHtml(goods.getName()));
		((TextView) findViewById(R.id.tv_pay_stream_price)).setText(
				String.format(Locale.CHINA, getString(R.string.rmb_money_price), goods.getPrice()));
		((TextView) findViewById(R.id.tv_pay_stream_remark)).setText(goods.getRemark());

		usedMoneyLabel = (TextView) findViewById(R.id.tv_pay_account_money);
		scoreLabel = (TextView) findViewById(R.id.tv_pay_account_score_left);
		scoreMoneyLabel = (TextView) findViewById(R.id.tv_pay_account_score);
		bonusLabel = (TextView) findViewById(R.id.tv_pay_use_bonus_total);
		bonusMoneyLabel = (TextView) findViewById(R.id.tv_pay_can_used_bonus);
		payableText = (TextView) findViewById(R.id.tv_pay_money);

		// 账户信息加载完成前不能抵扣
		usedMoneyBox = (CompoundButton) findViewById(R.id.chk_use_account_money);
		usedMoneyBox.setEnabled(false);
		usedMoneyBox.setOnCheckedChangeListener(new UsedMoneyCheckListener(this));
		usedScoreBox = (CompoundButton) findViewById(R.id.chk_use_account_score);
		usedScoreBox.setEnabled(false);
		usedScoreBox.setOnCheckedChangeListener(new UsedScoreCheckListener(this));
		bonusBox = (CompoundButton) findViewById(R.id.chk_use_bonus);
		bonusBox.setEnabled(false);
		bonusBox.setOnCheckedChangeListener(new BonusCheckListener(this));

		// 支付方式，默认支付宝
		wxPayOption = setupPayItem(R.id.item_pay_by_wx, R.drawable.icon_wx, R.string.pay_wx_name, R.string.pay_wx_remark);
		wxPayOption.setChecked(false);
		alipayPayOption = setupPayItem(R.id.item_pay_by_alipay, R.drawable.icon_alipay, R.string.pay_alipay_name, R.string.pay_alipay_remark);
		alipayPayOption.setChecked(true);

		// Payable starts at the full goods price, before any deduction is applied.
		payableMoney = goods.getPrice();
		refreshPayable();

		// 网络恢复时重新加载账户信息，加载成功后注销
		networkReceiver = new PayInfoRetryReceiver(this);
		// startLoadTask is also called right below; its running check keeps a broadcast that
		// arrives during that load from starting a second one.
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		startLoadTask();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy keeps the receiver from outliving the activity.
		unregisterNetworkReceiver();

		super.onDestroy();
	}
}
