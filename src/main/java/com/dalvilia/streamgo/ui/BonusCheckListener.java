/*
 * Applies or removes the user's bonus stream against PayActivity's payable amount when the bonus
 * checkbox toggles. On check, the deduction is capped at what is still payable. On uncheck,
 * exactly the recorded deduction is restored, and then the activity redraws the totals.
 */
package com.dalvilia.streamgo.ui;

import android.widget.CompoundButton;

class BonusCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    BonusCheckListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The full bonus is valued in money first so it can be compared with the payable amount.
        double streamToMoney = this.activity.streamToMoney(this.activity.usedBonusStream);
        if (isChecked) {
            if (streamToMoney <= this.activity.payableMoney) {
                this.activity.bonusStream = this.activity.usedBonusStream;
            } else {
                // When the bonus is worth more than is payable, only the payable amount is used
                // and converted back to stream. For example, a bonus worth 8.0 against 5.0 payable
                // deducts 5.0 and leaves 0.
                streamToMoney = this.activity.payableMoney;
                this.activity.bonusStream = this.activity.moneyToStream(streamToMoney);
            }
            this.activity.payableMoney -= streamToMoney;
            this.activity.bonusMoney = streamToMoney;
        } else {
            // Adds back bonusMoney, the amount actually deducted, rather than the full bonus
            // value, so a capped deduction is undone exactly.
            this.activity.payableMoney += this.activity.bonusMoney;
            this.activity.bonusMoney = 0.0d;
            this.activity.bonusStream = 0L;
        }
        this.activity.refreshPayable();
    }
}
