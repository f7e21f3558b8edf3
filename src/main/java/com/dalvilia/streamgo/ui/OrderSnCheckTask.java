/*
 * Rolls back an order on the server in the background, then cancels the activity, whatever the
 * rollback returned.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.api.ApiClient;

public class OrderSnCheckTask extends AsyncTask<String, Void, Boolean> {
    final OrderPostActivity activity;

    public OrderSnCheckTask(OrderPostActivity orderPostActivity) {
        this.activity = orderPostActivity;
    }

    protected Boolean queryInBackground(String... strArr) {
        // Only the first argument is used, so execute must be given at least one order number.
        return ApiClient.rollbackOrder(strArr[0]);
    }

    protected void onQueryResult(Boolean bool) {
        // The Boolean result is ignored; the activity is cancelled even if the rollback failed.
        this.activity.finishCancelled();
    }

    @Override
    protected Boolean doInBackground(String... strArr) {
        return queryInBackground(strArr);
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        onQueryResult(bool);
    }
}
