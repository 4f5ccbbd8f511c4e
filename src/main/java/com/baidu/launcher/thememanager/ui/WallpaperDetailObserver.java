/*
 * Refreshes the detail activity's set-wallpaper button whenever the observed content changes,
 * using the wallpaper and the progress entry at the current index.
 */
package com.baidu.launcher.thememanager.ui;

import android.database.ContentObserver;
import android.os.Handler;

import com.baidu.launcher.thememanager.util.ThemeUtils2;

class WallpaperDetailObserver extends ContentObserver {

    final WallpaperDetailOnlineActivity activity;

    public WallpaperDetailObserver(WallpaperDetailOnlineActivity activity,
            Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // currentIndex must be a valid index into both wallpapers and progress when a change
        // arrives.
        ThemeUtils2.updateWallpaperButton(activity, activity.setWallpaperButton,
                activity.wallpapers.get(activity.currentIndex),
                activity.progress[activity.currentIndex]);
    }
}
