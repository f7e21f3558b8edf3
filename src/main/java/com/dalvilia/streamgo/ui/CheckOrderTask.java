/*
 * Asks the server in the background whether the activity's current order has been paid, then
 * switches the activity to its success or pending state on the UI thread.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.api.ApiClient;

class CheckOrderTask extends AsyncTask<Void, Void, Boolean> {
    final PayEntryActivity activity;

    CheckOrderTask(PayEntryActivity payEntryActivity) {
        this.activity = payEntryActivity;
    }

    protected Boolean checkOrder(Void... voidArr) {
        // Runs off the UI thread because ApiClient performs the network call synchronously.
        return ApiClient.isPaid(this.activity.orderSn);
    }

    protected void showResult(Boolean bool) {
        // Any answer other than true, including a not-yet-settled order, shows the pending screen.
        if (bool.booleanValue()) {
            this.activity.showSuccess();
        } else {
            this.activity.showPending();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voidArr) {
        return checkOrder(voidArr);
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        showResult(bool);
    }
}
