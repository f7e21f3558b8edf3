/*
 * Calls rollbackOrder for the activity's current order number on its own thread so the network
 * call stays off the UI thread; the returned result is discarded.
 */
package com.dalvilia.streamgo.ui;

import com.dalvilia.streamgo.api.ApiClient;

class OrderPollThread extends Thread {
    final PayEntryActivity activity;

    OrderPollThread(PayEntryActivity payEntryActivity) {
        this.activity = payEntryActivity;
    }

    public void run() {
        ApiClient.rollbackOrder(this.activity.orderSn);
    }
}
