/*
 * Fetches the server version off the UI thread for an ApkVersionCheckActivity and acts on it in
 * onPostExecute. A version string that differs from the app's own is treated as new: an
 * APK_UPDATED broadcast goes out, the version and its JSON are stored, and ApkUpdateActivity
 * replaces the owner. Otherwise, including when no version came back, the owner's loading view is
 * hidden and its failure text is shown. Either way, the owner's checking flag is cleared.
 */
package com.dalvilia.streamgo.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Version;

class VersionCheckTask extends AsyncTask<Object, Void, Object> {
    final ApkVersionCheckActivity owner;

    VersionCheckTask(ApkVersionCheckActivity activity) {
        owner = activity;
    }

    @Override
    protected Object doInBackground(Object... args) {
        return fetchVersion();
    }

    protected Version fetchVersion(Void... params) {
        return ApiClient.getVersion();
    }

    protected void handleVersion(Version version) {
        // Compares by string equality with the installed app version. A null result from the API
        // goes to the else branch.
        if (version != null && !version.getVersion().equals(StreamApp.getInstance().getAppVersion()))//有新的版本
        {
            Intent intent = new Intent();
            intent.setAction("com.dalvilia.streamgo.action.APK_UPDATED");
            StreamApp.getInstance().sendBroadcast(intent);

            // 有新的版本则显示最新版本
            String data = version.toJson();
            // 记录发现的新版本
            StreamApp.getInstance().getSettingsStore().setApkVersionServer(version.getVersion());
            StreamApp.getInstance().getSettingsStore().setApkUpdateInfo(data);

            Intent updateIntent = new Intent(
                    owner, ApkUpdateActivity.class);
            updateIntent.putExtra("version", data);
            owner.startActivity(updateIntent);
            owner.finish();
        } else {
            owner.loadingLayout.setVisibility(View.GONE);
            owner.failureText.setVisibility(View.VISIBLE);
        }

        owner.checking = false;
    }

    @Override
    protected void onPostExecute(Object o) {
        Version version = (Version) o;
        handleVersion(version);
    }
}
