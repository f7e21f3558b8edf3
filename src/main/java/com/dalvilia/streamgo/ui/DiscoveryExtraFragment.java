/*
 * Shows the signed-in account's summary and opens a screen for each tapped entry. onCreateView
 * binds the views and click rows. refreshAccount, reached through onAction on every resume, fills
 * those views from StreamApp's stored user info and settings. The view fields also act as a
 * readiness flag: until onCreateView has set them, a refresh does nothing.
 */
package com.dalvilia.streamgo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.ActionListener;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.UserInfo;

import java.util.Locale;

/*******************************************
 * 我的：账户概况（号码、等级图标、余额、积分、返利流量）及各功能入口
 *
 */
public class DiscoveryExtraFragment extends Fragment implements View.OnClickListener, ActionListener {
	// 等级图标，按rankIconType取
	private final int[] rankIcons = {R.drawable.icon_diamond, R.drawable.icon_blue_crown, R.drawable.icon_yellow_crown};
	
	private TextView userNoText;
	private TextView levelText;
	private ImageView[] rankImages;
	private TextView moneyText;
	private TextView scoreText;
	private TextView bonusText;
	private View aboutNew;
	
	/**
	 * Runs only after the views exist; shows the stored account overview.
	 */
	private void refreshAccount() {
		// onAction is public and may run before onCreateView. userNoText is still null then, so
		// the refresh is skipped.
		if (userNoText == null) {
			return;
		}
		UserInfo info = StreamApp.getInstance().getUserInfo();
		userNoText.setText(StreamApp.getInstance().getAccountName());
		levelText.setText(getString(R.string.setting_user_level_name, info.getLevel()));
		// 显示rankIconCount个该类型的图标
		int type = info.getRankIconType();
		// Fills up to five slots. For example, type 1 with rankIconCount 3 shows the blue crown in
		// slots 0–2 and hides slots 3–4. Any type outside 0..2 hides all five.
		for (int i = 0; i < rankImages.length; i++) {
			if (type >= 0 && type < rankIcons.length && i < info.getRankIconCount()) {
				rankImages[i].setImageResource(rankIcons[type]);
				rankImages[i].setVisibility(View.VISIBLE);
			} else {
				rankImages[i].setVisibility(View.GONE);
			}
		}
		// Two decimals with Locale.CHINA's '.' separator whatever the device locale: 12.5 shows as
		// '12.50'.
		moneyText.setText(String.format(Locale.CHINA, "%.2f", info.getMoney()));
		scoreText.setText(String.valueOf(info.getScore()));
		bonusText.setText(String.valueOf(info.getBonus()));
		
		// The marker on the about row follows the stored new-version flag on each refresh.
		if (StreamApp.getInstance().getSettingsStore().isNewVersionAvailable()) {
			aboutNew.setVisibility(View.VISIBLE);
		} else {
			aboutNew.setVisibility(View.GONE);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View screen = inflater.inflate(R.layout.fragment_my, container, false);
		
		userNoText = (TextView) screen.findViewById(R.id.tv_user_no);
		levelText = (TextView) screen.findViewById(R.id.tv_level_name);
		// refreshAccount walks this array in order, so the order here decides which icons appear
		// first.
		rankImages = new ImageView[] {
				(ImageView) screen.findViewById(R.id.iv_rank_img1),
				(ImageView) screen.findViewById(R.id.iv_rank_img2),
				(ImageView) screen.findViewById(R.id.iv_rank_img3),
				(ImageView) screen.findViewById(R.id.iv_rank_img4),
				(ImageView) screen.findViewById(R.id.iv_rank_img5) };
		moneyText = (TextView) screen.findViewById(R.id.tv_user_money);
		scoreText = (TextView) screen.findViewById(R.id.tv_user_score);
		bonusText = (TextView) screen.findViewById(R.id.tv_user_bonus);
		aboutNew = screen.findViewById(R.id.iv_about_has_new);
		
		// Every entry row reports to this fragment, and onClick maps the row id to the activity to
		// open.
		screen.findViewById(R.id.rl_user_profile).setOnClickListener(this);
		screen.findViewById(R.id.rl_my_money).setOnClickListener(this);
		screen.findViewById(R.id.rl_my_bonus).setOnClickListener(this);
		screen.findViewById(R.id.rl_my_order).setOnClickListener(this);
		screen.findViewById(R.id.rl_my_invite).setOnClickListener(this);
		screen.findViewById(R.id.rl_general_setting).setOnClickListener(this);
		screen.findViewById(R.id.rl_my_about).setOnClickListener(this);
		
		return screen;
	}
	
	@Override
	public void onAction() {
		refreshAccount();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on each resume shows changes made in screens opened from here, such as a new
		// balance after charging.
		onAction();
	}
	
	@Override
	public void onClick(View v) {
		// For any id not listed, target stays null and nothing starts.
		Class<?> target = null;
		switch (v.getId()) {
		case R.id.rl_user_profile:
			target = MyProfileActivity.class;
			break;
		case R.id.rl_my_money:
			target = ChargeActivity.class;
			break;
		case R.id.rl_my_bonus:
			target = BonusInfoActivity.class;
			break;
		case R.id.rl_my_order:
			target = GoodsDetailActivity.class;
			break;
		case R.id.rl_my_invite:
			target = InviteActivity.class;
			break;
		case R.id.rl_general_setting:
			target = SettingActivity.class;
			break;
		case R.id.rl_my_about:
			target = AboutActivity.class;
			break;
		}
		if (target != null) {
			startActivity(new Intent(getActivity(), target));
		}
	}
}
