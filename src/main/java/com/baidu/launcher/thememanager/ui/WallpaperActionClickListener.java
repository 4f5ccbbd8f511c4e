/*
 * Click handler that asks the detail activity to delete the current wallpaper. The activity
 * decides what deleting involves.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

/**
 * wallpaper click listener.
 */
class WallpaperActionClickListener implements View.OnClickListener {
    final WallpaperDetailLocalActivity activity;

    WallpaperActionClickListener(WallpaperDetailLocalActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.deleteWallpaper();
    }
}
