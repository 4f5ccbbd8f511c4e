/*
 * Keeps the running launcher in step with shared preferences. On each change it reads the changed
 * key and copies the new value into AppSettings. Where a view shows that setting, it also updates
 * the workspace, dock bar, app list or drag layer. Keys it does not know are ignored.
 */
package com.baidu.launcher.app;

import android.content.SharedPreferences;

import com.baidu.launcher.ui.dragdrop.DragLayer;
import com.baidu.launcher.util.AppSettings;

/**
 * SharedPreferences.OnSharedPreferenceChangeListener implementation
 * 
 *
 */
 class LauncherPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Launcher launcher; 

    LauncherPreferenceListener(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("scroll_type".equals(key)) {
            // Written by the scroll effect dialog; the int, defaulting to 0, goes straight to the
            // workspace.
            int res = preferences.getInt(key, 0);

            launcher.homeView.getWorkspace().setScrollType(res);
            AppSettings.scrollType = res;
            
            // Value 6 additionally asks the workspace to randomize its transition.
            if (AppSettings.scrollType == 6) {
                launcher.homeView.getWorkspace().randomizeTransition();
            }
        } else if ("scale_icon".equals(key)) {
            // The new factor is not read from preferences here: the icon scale dialog stores it in
            // AppSettings.scaleIcon before writing this key, and only the icons are reloaded.
            launcher.homeView.getWorkspace().getDockbar().reloadIcons();
            launcher.homeView.getAppListView().refreshIcons();
        } else if ("loop".equals(key)) {
            AppSettings.loopEnabled = preferences.getBoolean("loop", false);
            // Both looping and wallpaper sliding call forgetWallpaper after updating their flag.
            launcher.forgetWallpaper();
        } else if ("app_list_loop".equals(key)) {
            AppSettings.loopMode = preferences.getBoolean("app_list_loop", false);
            launcher.homeView.getAppListView().setLoopScroll(AppSettings.loopMode);
        } else if ("slide_wallpaper".equals(key)) {
            AppSettings.useWallpaperScroll = preferences.getBoolean(key, false);
            launcher.forgetWallpaper();
            DragLayer dragLayer = launcher.homeView.getDragLayer();
            // The drag layer may be null, in which case only AppSettings changes.
            if (dragLayer != null) {
                dragLayer.setWallpaperSliding(AppSettings.useWallpaperScroll);
            }
        } else if ("show_icon_floor".equals(key)) {
            AppSettings.showIconFloor = preferences.getBoolean("show_icon_floor", false);
        } else if ("applist_upload".equals(key)) {
            AppSettings.applistUpload = preferences.getBoolean("applist_upload", false);
        } else if ("new_version".equals(key)) {
            AppSettings.newVersion = preferences.getBoolean("new_version", false);
        } else if ("show_dockbar_applist_icon".equals(key)) {
            // Unlike the other boolean keys, this one defaults to true when missing.
            AppSettings.showDockbarAppListIcon = preferences.getBoolean("show_dockbar_applist_icon", true);
            launcher.homeView.getWorkspace().getDockbar().setAppListIconShown(AppSettings.showDockbarAppListIcon);
        }
    }
}
