/*
 * Toggle listener for the auto-update switch. It first lets HarassUpdateActivity react to the new
 * state through setAutoUpdateEnabled, then stores the same state in the activity's settings
 * object.
 */
package com.baidu.antidisturbance.foreground;

import android.widget.CompoundButton;

class HarassSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final HarassUpdateActivity activity;

    HarassSwitchListener(HarassUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setAutoUpdateEnabled(isChecked);
        // Stores the switch as the auto_update setting.
        activity.settings.setAutoUpdateEnabled(isChecked);
    }
}
