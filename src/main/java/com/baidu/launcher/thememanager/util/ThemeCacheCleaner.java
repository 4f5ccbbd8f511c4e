package com.baidu.launcher.thememanager.util;

import android.content.Context;

/**
 * Utility acting on the theme process.
 *
 */
public class ThemeCacheCleaner {

    /**
     * Starts the kill timer of the theme process manager if the theme process is running.
     * @param context used to look up the process
     */
    public static void clearThemeCacheIfPresent(Context context) {

        // Check if our theme service process is running
        if (ThemeUtils2.getRunningProcessInfo(context, "com.baidu.lightos:theme") != null) {
            // The process is not ended at once; a kill timer is started, and only when the process
            // is found running.
            ThemeProcessManager.getInstance(context).startKillTimer();
        }
    }

}
