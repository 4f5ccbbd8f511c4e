/*
 * Dialog click listener tied to ThemeDetailOnlineActivity whose onClick does nothing, so the
 * button triggers no action of its own.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.DialogInterface;

class WarningCancelListener2 implements DialogInterface.OnClickListener {

    final ThemeDetailOnlineActivity activity;

    WarningCancelListener2(ThemeDetailOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
