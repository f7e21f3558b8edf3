/*
 * Home screen. It shows the user's score, a dismissible notice, the phone number being recharged,
 * and the local goods matching that number's carrier and province. autoRefresh runs on every
 * resume and onAction: it updates the score and notice, resets the phone to the account name when
 * the account changes, and reloads goods when the settings store flags a change. The phone can
 * also be replaced by one picked in ChargePhoneActivity. Tapping a goods row opens PayActivity
 * with that goods and phone.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.ActionListener;
import com.dalvilia.streamgo.adapter.GoodsAdapter;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.PreferenceStore;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.UserPhone;

/*******************************************
 * 首页：我的积分、功能入口、充值号码及该号码可购买的套餐
 *
 */
public class DiscoveryFeedFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ActionListener {
	GoodsAdapter adapter;
	private ListView goodsList;
	private TextView scoreText;
	private TextView phoneText;
	private View noticeView;
	private TextView noticeText;
	
	// 充值号码，默认为登录号码
	private String phone;
	/**
	 * Account name the goods were last loaded for. It starts null, so the first autoRefresh with a
	 * non-null account name treats it as changed and loads.
	 */
	private String account;
	
	/**
	 * 按号码的运营商和省份读取本地套餐
	 */
	private void loadGoods() {
		// Clearing first means a number with no stored record shows the empty view, not the
		// previous number's goods.
		adapter.clear();
		UserPhone userPhone = StreamApp.getInstance().getRecordDao().findPhone(phone);
		if (userPhone != null) {
			// Page 1 with size Integer.MAX_VALUE requests every matching goods item in one call.
			adapter.addGoods(StreamApp.getInstance().getRecordDao().pageGoods(
					userPhone.getCarrier(), userPhone.getProvince(), 1, Integer.MAX_VALUE));
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Runs only after the views exist. Reloads the goods once after GOODS_CHANGED, and for the
	 * login phone when the account changed.
	 */
	private void autoRefresh() {
		// adapter and scoreText are set only in onCreateView, so a call before the view exists
		// does nothing.
		if (adapter != null && scoreText != null) {
			scoreText.setText(String.valueOf(StreamApp.getInstance().getUserInfo().getScore()));
			PreferenceStore settings = StreamApp.getInstance().getSettingsStore();
			// 积分变动提醒，关闭后不再显示
			noticeText.setText(settings.getSysTips());
			// The notice shows only when score-change notice is on and the user has not closed it.
			// With notice on but already closed, it stays hidden.
			noticeView.setVisibility(settings.isNotifyScoreChange() && !settings.isHasNoticeSysTips() ? View.VISIBLE : View.GONE);
			// A change of account drops any phone picked earlier and goes back to the login
			// number.
			if (!StreamApp.getInstance().getAccountName().equals(account)) {
				account = StreamApp.getInstance().getAccountName();
				phone = account;
				phoneText.setText(phone);
				loadGoods();
			}
			if (StreamApp.getInstance().getSettingsStore().isGoodsChanged()) {
				// Clearing the flag before loading makes one flagged change cause exactly one
				// reload here.
				StreamApp.getInstance().getSettingsStore().setGoodsChanged(false);
				loadGoods();
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View screen = inflater.inflate(R.layout.fragment_main, container, false);
		
		scoreText = (TextView) screen.findViewById(R.id.tv_main_score);
		phoneText = (TextView) screen.findViewById(R.id.tv_charge_phone);
		noticeView = screen.findViewById(R.id.v_notice);
		noticeText = (TextView) screen.findViewById(R.id.tv_notice);
		screen.findViewById(R.id.btnCloseNotice).setOnClickListener(this);
		screen.findViewById(R.id.iv_main_score_bible).setOnClickListener(this);
		screen.findViewById(R.id.rl_rank).setOnClickListener(this);
		screen.findViewById(R.id.rl_charge_money).setOnClickListener(this);
		screen.findViewById(R.id.rl_shake).setOnClickListener(this);
		screen.findViewById(R.id.rl_share).setOnClickListener(this);
		screen.findViewById(R.id.rl_charge_phone).setOnClickListener(this);
		
		goodsList = (ListView) screen.findViewById(R.id.lst_goods);
		adapter = new GoodsAdapter(getActivity());
		goodsList.setEmptyView(screen.findViewById(R.id.no_goods_found));
		goodsList.setAdapter(adapter);
		goodsList.setOnItemClickListener(this);
		
		return screen;
	}
	
	@Override
	public void onAction() {
		autoRefresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		onAction();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择充值号码
		if (resultCode == Activity.RESULT_OK && data != null) {
			phone = data.getStringExtra("phone");
			phoneText.setText(phone);
			loadGoods();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCloseNotice:
			// The stored flag keeps the notice hidden on later refreshes, through the check in
			// autoRefresh.
			StreamApp.getInstance().getSettingsStore().setHasNoticeSysTips(true);
			noticeView.setVisibility(View.GONE);
			break;
		case R.id.iv_main_score_bible:
			startActivity(new Intent(getActivity(), ScoreBibleActivity.class));
			break;
		case R.id.rl_rank:
			startActivity(new Intent(getActivity(), RankActivity.class));
			break;
		case R.id.rl_charge_money:
			startActivity(new Intent(getActivity(), ChargeActivity.class));
			break;
		case R.id.rl_shake:
			startActivity(new Intent(getActivity(), ShakeActivity.class));
			break;
		case R.id.rl_share:
			startActivity(new Intent(getActivity(), ShareBonusLoadingActivity.class));
			break;
		case R.id.rl_charge_phone:
			// The chosen number comes back through onActivityResult.
			startActivityForResult(new Intent(getActivity(), ChargePhoneActivity.class), 0);
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position with no goods opens nothing.
		Goods goods = adapter.getGoods(position);
		if (goods != null) {
			Intent intent = new Intent(getActivity(), PayActivity.class);
			// PayActivity rebuilds the goods from this JSON and uses phone as the number to
			// recharge.
			intent.putExtra("goods", goods.toJson());
			intent.putExtra("phone", phone);
			startActivity(intent);
		}
	}
}
