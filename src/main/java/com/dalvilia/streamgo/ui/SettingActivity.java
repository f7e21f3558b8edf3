/*
 * Shows three notification checkboxes. It reads each one's state from the app-wide settings store
 * in onCreate. It then writes every later toggle straight back to that store in onCheckedChanged,
 * so there is no separate save step.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;

/**
 * 设置Activity
 */
public class SettingActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // One listener serves all three boxes, so the handler picks the setting by view id; an id
        // not listed here changes nothing.
        switch (view.getId()) {
            case R.id.chk_unshare_bonus:
                StreamApp.getInstance().getSettingsStore().setShowUnshareBonusNotify(isChecked);
                break;
            case R.id.chk_score_changed:
                StreamApp.getInstance().getSettingsStore().setNotifyScoreChange(isChecked);
                break;
            case R.id.chk_show_notify:
                StreamApp.getInstance().getSettingsStore().setShowNotify(isChecked);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // 第一行的复选框
        CheckBox unshareBonusBox = (CheckBox) findViewById(R.id.chk_unshare_bonus);
        // The stored value is applied before the listener is attached, so this first setChecked
        // call does not write the same value back to the store.
        unshareBonusBox.setChecked(StreamApp.getInstance().getSettingsStore().isShowUnshareBonusNotify());
        unshareBonusBox.setOnCheckedChangeListener(this);
        // 第二行的复选框
        CheckBox scoreChangedBox = (CheckBox) findViewById(R.id.chk_score_changed);
        scoreChangedBox.setChecked(StreamApp.getInstance().getSettingsStore().isNotifyScoreChange());
        scoreChangedBox.setOnCheckedChangeListener(this);
        // 第三行的复选框
        CheckBox showNotifyBox = (CheckBox) findViewById(R.id.chk_show_notify);
        showNotifyBox.setChecked(StreamApp.getInstance().getSettingsStore().isShowNotify());
        showNotifyBox.setOnCheckedChangeListener(this);
    }
}
