/*
 * Signs the user in with a phone number and a device token. In the background it sends device
 * details and a random six-character password through ApiClient.login, then parses the reply into
 * a LoginCallback and caches the user's profile and phone carrier data. On the UI thread it then
 * saves the user id, token and account and marks the app active. It also posts sync and discovery
 * tasks, then opens either new-device confirmation or the main page. A null result shows a failure
 * toast instead.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.RandomStrings;
import com.dalvilia.streamgo.api.ToastUtil;
import com.dalvilia.streamgo.app.AppEventBus;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.HttpReply;
import com.dalvilia.streamgo.entity.LoginCallback;
import com.dalvilia.streamgo.entity.MessagePackage;
import com.dalvilia.streamgo.entity.MobileInfo;
import com.dalvilia.streamgo.entity.RegInfo;
import com.dalvilia.streamgo.entity.User;
import com.dalvilia.streamgo.entity.UserPhone;
import com.dalvilia.streamgo.tasks.DiscoveryTask;
import com.dalvilia.streamgo.tasks.SyncUserPhonesTask;

class LoginTask extends AsyncTask<String, Void, LoginCallback> {

	final LoginActivity activity;

	LoginTask(LoginActivity ctx) {
		activity = ctx;
	}

	protected LoginCallback performLogin(String... params) {
		// params must hold at least two entries: the phone number at index 0 and the device token
		// at index 1.
		String phone = params[0];
		String deviceToken = params[1];

		RegInfo regInfo = new RegInfo();
		regInfo.setImei(StreamApp.getInstance().getImei());
		regInfo.setPassword(RandomStrings.randomAlphanumeric(6));
		regInfo.setPhone(phone);
		regInfo.setVersion(StreamApp.getInstance().getAppVersion());
		regInfo.setBrand(Build.BRAND);
		regInfo.setOsType((byte) 1);
		regInfo.setDeviceToken(deviceToken);

		HttpReply resp = ApiClient.login(regInfo);
		// An unsuccessful reply, or a message that toObject cannot parse, falls through to return
		// null, which onLoginResult treats as a failed login.
		if (resp.isSuccess()) {
			MessagePackage pkg = AppUtil.parseMessage(resp.getObj());
			LoginCallback callback = new LoginCallback();
			if (callback.toObject(pkg.getMessage())) {
				User user = callback.getUserInfo();
				if (user != null) {
					byte level = user.getLevel();
					long score = user.getScore().intValue();
					double money = user.getMoney();
					long bonus = user.getBonus();
					// The level is raised to at least 1; for example, a server level of 0 is
					// stored as 1.
					if (level < 1) {
						level = 1;
					}
					StreamApp.getInstance().getUserInfo().setBonus(bonus);
					StreamApp.getInstance().getUserInfo().setLevel(level);
					StreamApp.getInstance().getUserInfo().setMoney(money);
					StreamApp.getInstance().getUserInfo().setScore(score);
					StreamApp.getInstance().getUserInfo().setRankIconCount(user.getIconCount());
					StreamApp.getInstance().getUserInfo().setRankIconType(user.getIconType());
					// Writes the updated in-memory user info to the settings store so that it is
					// saved.
					StreamApp.getInstance().getSettingsStore().setUserInfo(StreamApp.getInstance().getUserInfo());
				}

				// The phone record pairs the number that was sent with the carrier and province
				// that the server reported, and is saved through the record DAO.
				MobileInfo mobileInfo = callback.getMobileInfo();
				if (mobileInfo != null) {
					UserPhone userPhone = new UserPhone();
					userPhone.setPhone(phone);
					userPhone.setCarrier(mobileInfo.getMobileType());
					userPhone.setProvince(mobileInfo.getProvinceId());
					userPhone.setUserId(user.getId());
					StreamApp.getInstance().getRecordDao().savePhone(userPhone);
				}

				return callback;
			}

		}
		return null;
	}

	protected void onLoginResult(LoginCallback callback) {
		// Hidden for both success and failure, matching onPreExecute.
		activity.progressBar.setVisibility(View.GONE);
		if (callback != null) {
			StreamApp.getInstance().getSettingsStore().setUserNeedRelogin(false);
			StreamApp.getInstance().getSettingsStore().setUserId(callback.getUserId());
			StreamApp.getInstance().setLoginUserId(callback.getUserId());

			StreamApp.getInstance().getSettingsStore().setUserToken(callback.getToken());
			StreamApp.getInstance().setUserToken(callback.getToken());

			// The phone is read from the input field at result time rather than taken from the
			// task's parameters.
			String phone = activity.phoneInput.getText().toString();
			StreamApp.getInstance().setAccountName(phone);
			StreamApp.getInstance().getSettingsStore().setAccount(phone);

			StreamApp.getInstance().setActive(true);
			AppEventBus.getInstance().post(new SyncUserPhonesTask());
			AppEventBus.getInstance().post(new DiscoveryTask());

			// Reset before either route so that no earlier code carries over.
			activity.confirmCode = "";
			// The server reports the IMEI it holds for this account; a different one means a new
			// device, which is confirmed with an SMS code before the main page opens.
			String imei = callback.getImei();
			if (!AppUtil.isEmpty(imei) && !imei.equals(StreamApp.getInstance().getImei())) {
				activity.confirmNewDevice(phone);
			} else {
				activity.goToMain();
			}
		} else {
			// Any null callback, whether from a network failure or a parse failure, ends here with
			// the same toast.
			String text = activity.getResources().getString(R.string.tips_login_failure);
			ToastUtil.showShortToast(activity.getBaseContext(), text);
		}
	}

	@Override
	protected LoginCallback doInBackground(String... params) {

		return performLogin(params);
	}

	@Override
	protected void onPostExecute(LoginCallback result) {
		onLoginResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
