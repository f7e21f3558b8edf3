/*
 * Checks three checkboxes on the settings screen against the app's settings store. Each box must
 * start from the stored default and write its toggled value back when clicked. A second
 * SettingActivity, built afterwards, must then show the stored values again.
 */
package com.dalvilia.streamgo.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachSwitchPersistsUnderTheKeyItsReaderUses() {
        // The store is read directly, so each assertion below sees what the click wrote, not what
        // the checkbox holds.
        PreferenceStore prefs = StreamApp.getInstance().getSettingsStore();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox bonus = setting.findViewById(R.id.chk_unshare_bonus);
        CheckBox score = setting.findViewById(R.id.chk_score_changed);
        CheckBox notify = setting.findViewById(R.id.chk_show_notify);
        // the stored defaults are shown
        assertTrue(bonus.isChecked());
        assertFalse(score.isChecked());
        assertTrue(notify.isChecked());

        // Each click toggles its box once, inverting the default shown above.
        bonus.performClick();
        score.performClick();
        notify.performClick();
        assertFalse(prefs.isShowUnshareBonusNotify());
        assertTrue(prefs.isNotifyScoreChange());
        assertFalse(prefs.isShowNotify());

        // a new screen shows what was stored
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.chk_unshare_bonus)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.chk_score_changed)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.chk_show_notify)).isChecked());
    }
}
