/*
 * Wallpaper callback that re-enables the activity's apply button when the wallpaper operation
 * reports it has finished.
 */
package com.baidu.launcher.thememanager.ui;

import com.baidu.launcher.thememanager.util.WallpaperCallback;

class WallpaperButtonCallback implements WallpaperCallback {
    final WallpaperDetailLocalActivity activity;

    WallpaperButtonCallback(final WallpaperDetailLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.applyButton.setEnabled(true);
    }
}
