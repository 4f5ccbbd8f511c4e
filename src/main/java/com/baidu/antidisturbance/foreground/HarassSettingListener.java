/*
 * Toggle listener that saves a switch's checked state in HarassUpdateActivity's settings as the
 * update-hint preference, and does nothing else.
 */
package com.baidu.antidisturbance.foreground;

import android.widget.CompoundButton;

class HarassSettingListener implements CompoundButton.OnCheckedChangeListener {

    final HarassUpdateActivity activity;

    HarassSettingListener(HarassUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.settings.setUpdateHintEnabled(isChecked);
    }
}
