/*
 * Click handler that asks the detail activity to apply the current wallpaper. The activity decides
 * what applying involves.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

class WallpaperSecondaryClickListener implements View.OnClickListener {
    final WallpaperDetailLocalActivity activity;

    WallpaperSecondaryClickListener(WallpaperDetailLocalActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        activity.applyWallpaper();
    }
}
