/*
 * Dialog click listener that saves the check box choice under download_warning and then starts the
 * download on ThemeDetailOnlineActivity. The download starts whether or not a check box was
 * supplied.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class WarningOkListener2 implements DialogInterface.OnClickListener {

    final ThemeDetailOnlineActivity activity;
    final CheckBox checkBox;
    final SharedPreferences preferences;

    WarningOkListener2(ThemeDetailOnlineActivity activity, CheckBox checkBox, SharedPreferences preferences) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (null != checkBox) {
            SharedPreferences.Editor editor = preferences.edit();
            // Stores the inverse of the box, so ticking it saves false. commit writes
            // synchronously, before startDownload runs.
            editor.putBoolean("download_warning", !checkBox.isChecked());
            editor.commit();
        }
        activity.startDownload();
    }
}
