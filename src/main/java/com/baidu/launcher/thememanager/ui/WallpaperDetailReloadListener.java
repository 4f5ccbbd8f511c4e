/*
 * Restarts the detail activity's download when the reload control is tapped, by calling
 * startDownload again.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

class WallpaperDetailReloadListener implements View.OnClickListener {

    final WallpaperDetailOnlineActivity activity;

    WallpaperDetailReloadListener(WallpaperDetailOnlineActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startDownload();
    }
}
