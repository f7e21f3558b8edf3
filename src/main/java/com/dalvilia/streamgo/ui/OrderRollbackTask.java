package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.api.ApiClient;

/**
 * Cancels the order number given as the first argument. The activity always finishes as cancelled,
 * whatever the server returned.
 */
public class OrderRollbackTask extends AsyncTask<String, Void, Boolean> {
    final OrderPostActivity activity;

    public OrderRollbackTask(OrderPostActivity orderPostActivity) {
        this.activity = orderPostActivity;
    }

    /**
     * Expects at least one argument, or strArr[0] throws.
     */
    protected Boolean rollbackInBackground(String... strArr) {
        return ApiClient.rollbackOrder(strArr[0]);
    }

    protected void onRollbackResult(Boolean bool) {
        this.activity.finishCancelled();
    }

    @Override
    protected Boolean doInBackground(String... strArr) {
        return rollbackInBackground(strArr);
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        onRollbackResult(bool);
    }
}
