/*
 * Saves the chosen scroll effect index as scroll_type, which the launcher preference listener
 * applies to the workspace, then shows the effect's name in the summary and closes the dialog.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;

/**
 * Dialog on click listener.
 *
 */
class ScrollTypeListener implements DialogInterface.OnClickListener {

    private final HomeAppearanceSetting setting;

    ScrollTypeListener(HomeAppearanceSetting setting) {
        super();
        this.setting = setting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        setting.preferences.edit().putInt("scroll_type", which).commit();
        setting.scrollTypePreference.setSummary(setting.scrollEffectNames[which]);
        dialog.dismiss();
    }
}
