/*
 * Rolls back the order whose number is passed to execute, off the main thread, then finishes
 * OrderPostActivity as cancelled.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.api.ApiClient;

public class OrderRollbackTask extends AsyncTask<String, Void, Boolean> {
    final OrderPostActivity activity;

    public OrderRollbackTask(OrderPostActivity orderPostActivity) {
        this.activity = orderPostActivity;
    }

    /**
     * Expects at least one argument, or params[0] throws.
     */
    protected Boolean rollbackInBackground(String... params) {
        return ApiClient.rollbackOrder(params[0]);
    }

    protected void onRollbackResult(Boolean rolledBack) {
        // The rollback result is ignored, so the activity finishes as cancelled whether or not the
        // rollback succeeded.
        this.activity.finishCancelled();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return rollbackInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean rolledBack) {
        onRollbackResult(rolledBack);
    }
}
