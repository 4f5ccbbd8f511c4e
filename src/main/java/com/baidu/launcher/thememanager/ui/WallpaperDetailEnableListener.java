/*
 * Re-enables the detail activity's set-wallpaper button when the wallpaper operation it was passed
 * to reports that it has finished.
 */
package com.baidu.launcher.thememanager.ui;

import com.baidu.launcher.thememanager.util.WallpaperCallback;

class WallpaperDetailEnableListener implements WallpaperCallback {

    final WallpaperDetailOnlineActivity activity;

    WallpaperDetailEnableListener(WallpaperDetailOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.setWallpaperButton.setEnabled(true);
    }
}
