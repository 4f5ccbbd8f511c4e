package com.baidu.antidisturbance.foreground;

import android.widget.CompoundButton;

/**
 * Switch for the main feature; it also enables or disables the settings that depend on it.
 */
class HarassSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final HarassUpdateActivity activity;

    HarassSwitchListener(HarassUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setAntispamEnabled(isChecked);
        // Keeps the settings rows enabled state in step with the switch.
        activity.settings.setEnabled(isChecked);
    }
}
