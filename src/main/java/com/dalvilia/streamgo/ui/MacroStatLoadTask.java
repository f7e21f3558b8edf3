/*
 * Loads overall statistics off the main thread and writes the scores and orders counts into
 * RankActivity's right and left title views. doInBackground delegates to loadMacroStat and
 * onPostExecute to showMacroStat, so the network call runs in the background and the views change
 * on the UI thread.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.entity.MacroStat;
import com.dalvilia.streamgo.api.ApiClient;

class MacroStatLoadTask extends AsyncTask<Void, Void, MacroStat> {
    final RankActivity activity;

    MacroStatLoadTask(RankActivity rankActivity) {
        this.activity = rankActivity;
    }

    protected MacroStat loadMacroStat(Void... params) {
        return ApiClient.getMacroStat();
    }

    protected void showMacroStat(MacroStat macroStat) {
        if (macroStat != null) {
            this.activity.titleRight.setText(String.valueOf(macroStat.getScores()));
            this.activity.titleLeft.setText(String.valueOf(macroStat.getOrders()));
            return;
        }
        // A null result shows 0 in both titles instead of leaving the old text.
        this.activity.titleRight.setText(String.valueOf(0));
        this.activity.titleLeft.setText(String.valueOf(0));
    }

    @Override
    protected MacroStat doInBackground(Void... params) {
        return loadMacroStat(params);
    }

    @Override
    protected void onPostExecute(MacroStat macroStat) {
        showMacroStat(macroStat);
    }
}
