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

    /**
     * Each checkbox writes its new state straight to the settings store. Ids not listed in the
     * switch are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.asuchecked:
                StreamApp.getInstance().getSettingsStore().setAsuChecked(isChecked);
                break;
            case R.id.openvoice:
                StreamApp.getInstance().getSettingsStore().setOpenVoice(isChecked);
                break;
            case R.id.opensound:
                StreamApp.getInstance().getSettingsStore().setOpenSound(isChecked);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // 第一行的复选框
        CheckBox asuchecked = (CheckBox) findViewById(R.id.asuchecked);
        // The stored value is applied before the listener is attached, so restoring it does not
        // fire onCheckedChanged and write the same value back.
        asuchecked.setChecked(StreamApp.getInstance().getSettingsStore().isAsuChecked());
        asuchecked.setOnCheckedChangeListener(this);
        // 第二行的复选框
        CheckBox openvoice = (CheckBox) findViewById(R.id.openvoice);
        openvoice.setChecked(StreamApp.getInstance().getSettingsStore().isOpenVoice());
        openvoice.setOnCheckedChangeListener(this);
        // 第三行的复选框
        CheckBox opensound = (CheckBox) findViewById(R.id.opensound);
        opensound.setChecked(StreamApp.getInstance().getSettingsStore().isOpenSound());
        opensound.setOnCheckedChangeListener(this);
    }
}
