/*
 * Deducts the recharged balance from PayActivity's payable amount when its checkbox is checked,
 * capped at what is payable. On uncheck it restores that amount, and both paths then refresh the
 * totals.
 */
package com.dalvilia.streamgo.ui;

import android.widget.CompoundButton;

class UsedMoneyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayActivity activity;

    UsedMoneyCheckListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.usedMoney = this.activity.rechargedMoney;
            // Caps the deduction. For example, 30.0 recharged against 12.0 payable uses 12.0 and
            // leaves 0.
            if (this.activity.rechargedMoney > this.activity.payableMoney) {
                this.activity.usedMoney = this.activity.payableMoney;
            }
            this.activity.payableMoney -= this.activity.usedMoney;
        } else {
            // Adds back usedMoney, the amount actually taken, so checking and then unchecking
            // leaves payableMoney where it was.
            this.activity.payableMoney += this.activity.usedMoney;
            this.activity.usedMoney = 0.0d;
        }
        this.activity.refreshPayable();
    }
}
