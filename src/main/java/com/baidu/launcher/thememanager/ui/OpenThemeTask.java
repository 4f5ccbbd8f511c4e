/*
 * Background task that, only while the activity's parsing flag is set, loads the theme key for
 * args[0] and then builds and launches the detail intent. args[0] must be an Integer, or the cast
 * throws.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.os.AsyncTask;

class OpenThemeTask extends AsyncTask {

    final OpenThemeActivity activity;

    OpenThemeTask(OpenThemeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Object... args) {
        if (activity.parsing) {
            activity.loadThemeKey(activity.appContext, ((Integer) args[0]).intValue());
            Intent intent = activity.buildThemeIntent();
            activity.launchThemeDetail(intent);
        }
        return null;
    }
}
