/*
 * Check box listener tied to ThemeDetailOnlineActivity whose callback ignores every change.
 * WarningOkListener2 reads the box state when its button is pressed.
 */
package com.baidu.launcher.thememanager.ui;

import android.widget.CompoundButton;

class WarningCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    final ThemeDetailOnlineActivity activity;

    WarningCheckListener2(ThemeDetailOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

    }
}
