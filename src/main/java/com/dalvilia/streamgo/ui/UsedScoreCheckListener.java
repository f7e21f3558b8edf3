/*
 * Deducts the user's score, valued in money by the score-to-money ratio, from PayActivity's
 * payable amount when its checkbox is checked, capped at what is payable. On uncheck it restores
 * the recorded deduction, and both paths then refresh the totals.
 */
package com.dalvilia.streamgo.ui;

import android.widget.CompoundButton;

class UsedScoreCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    UsedScoreCheckListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The money value is scoreCount times the ratio. For example, a score of 500 at 0.01 gives
        // 5.0.
        double scoreMoney = this.activity.scoreCount * this.activity.paySetting.getScoreToMoneyRatio();
        if (isChecked) {
            if (scoreMoney <= this.activity.payableMoney) {
                this.activity.usedScore = this.activity.scoreCount;
            } else {
                // When the score is worth more than is payable, only the payable amount is used
                // and converted back with moneyToScore. For example, 5.0 of score against 3.0
                // payable deducts 3.0.
                scoreMoney = this.activity.payableMoney;
                this.activity.usedScore = this.activity.moneyToScore(scoreMoney);
            }
            this.activity.payableMoney -= scoreMoney;
            this.activity.usedScoreMoney = scoreMoney;
        } else {
            // Restores the recorded usedScoreMoney rather than the full score value, so a capped
            // deduction is undone exactly.
            this.activity.payableMoney += this.activity.usedScoreMoney;
            this.activity.usedScore = 0;
            this.activity.usedScoreMoney = 0.0d;
        }
        this.activity.refreshPayable();
    }
}
