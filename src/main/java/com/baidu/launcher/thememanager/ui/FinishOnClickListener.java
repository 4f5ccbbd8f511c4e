/*
 * Dialog click listener that finishes OpenThemeActivity, ignoring which dialog or button triggered
 * it.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final OpenThemeActivity activity;

    FinishOnClickListener(OpenThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}
