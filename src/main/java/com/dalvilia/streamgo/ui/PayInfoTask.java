/*
 * Loads the user's balances for PayActivity. onPreExecute shows placeholders and zeroes the bonus
 * ratio. doInBackground fetches the user and copies score, recharged money, bonus stream and
 * ratios onto the activity. onPostExecute then refreshes the labels and enables the checkboxes.
 * The activity fields are written on the background thread and read on the UI thread after the
 * task finishes.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.api.ApiClient;

class PayInfoTask extends AsyncTask<Void, Void, Boolean> {
    final PayActivity activity;

    PayInfoTask(PayActivity payActivity) {
        this.activity = payActivity;
    }

    protected Boolean loadPayInfo(Void... params) {
        // The user is looked up by the logged-in account name and token.
        this.activity.user = ApiClient.getUser(StreamApp.getInstance().getAccountName(), StreamApp.getInstance().getUserToken());
        if (this.activity.user != null) {
            this.activity.scoreCount = this.activity.user.getScore();
            this.activity.rechargedMoney = this.activity.user.getMoney();
            this.activity.totalStream = this.activity.user.getBonus();
            this.activity.paySetting.setBonusRatio(this.activity.getCarrierRatio());
            this.activity.paySetting.setScoreToMoneyRatio(this.activity.user.getScoreRatio());
            return true;
        }
        // With no user, the balances are zeroed so later deductions work from 0, and false is
        // returned.
        this.activity.scoreCount = 0;
        this.activity.rechargedMoney = 0.0d;
        this.activity.totalStream = 0L;
        return false;
    }

    protected void showPayInfo(Boolean loaded) {
        this.activity.refreshScoreLabels();
        this.activity.refreshRecharged();
        this.activity.refreshBonusLabels();
        this.activity.usedMoneyBox.setEnabled(true);
        // The score box is enabled only when the activity's phone equals the logged-in account
        // name. The money and bonus boxes are enabled even after a failed load.
        this.activity.usedScoreBox.setEnabled(this.activity.phone.equals(StreamApp.getInstance().getAccountName()));
        this.activity.bonusBox.setEnabled(true);
        // The network receiver is unregistered only after a successful load, so
        // PayInfoRetryReceiver can retry a failed one.
        if (loaded) {
            this.activity.unregisterNetworkReceiver();
        }
    }

    protected void onPreExecute() {
        CharSequence string = this.activity.getBaseContext().getResources().getString(R.string.no_data);
        this.activity.usedMoneyLabel.setText(string);
        this.activity.scoreLabel.setText(string);
        this.activity.scoreMoneyLabel.setText("");
        this.activity.bonusLabel.setText(string);
        this.activity.bonusMoneyLabel.setText("");
        // The bonus ratio stays 0 until loadPayInfo sets it from getCarrierRatio.
        this.activity.paySetting.setBonusRatio(0.0d);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadPayInfo(params);
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        showPayInfo(loaded);
    }
}
