package com.dalvilia.streamgo.ui;

import com.dalvilia.streamgo.api.ApiClient;

/**
 * Cancels the activity's order on a background thread.
 */
class OrderRollbackThread extends Thread {
    final PayEntryActivity activity;

    OrderRollbackThread(PayEntryActivity payEntryActivity) {
        this.activity = payEntryActivity;
    }

    public void run() {
        ApiClient.rollbackOrder(this.activity.orderSn);
    }
}
