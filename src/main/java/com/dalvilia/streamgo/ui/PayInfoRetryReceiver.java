/*
 * Restarts PayActivity's pay-info load whenever a broadcast arrives while the network is
 * available.
 */
package com.dalvilia.streamgo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilia.streamgo.api.NetworkUtils;

/**
 * 监听网络状态的广播
 */

public class PayInfoRetryReceiver extends BroadcastReceiver {

    final PayActivity activity;

    public PayInfoRetryReceiver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Availability is checked with the activity's base context, not the receiver's. Offline
        // broadcasts do nothing and wait for the next one.
        if (NetworkUtils.isNetworkAvailable(this.activity.getBaseContext())) {
            activity.startLoadTask();
        }
    }
}
