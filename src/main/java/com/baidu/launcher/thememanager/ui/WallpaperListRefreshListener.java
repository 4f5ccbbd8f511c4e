/*
 * Reloads the list from page 1, ten items per page, when the refresh control is tapped.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

class WallpaperListRefreshListener implements View.OnClickListener {

    final WallpaperListOnlineActivity activity;

    WallpaperListRefreshListener(WallpaperListOnlineActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.loadPage(1, 10);
    }
}
