/*
 * Closes the online wallpaper detail screen on click; overridePendingTransition must follow finish
 * so the exit animations apply.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

import com.baidu.launcher.R;

class WallpaperDetailCloseListener implements View.OnClickListener {

    final WallpaperDetailOnlineActivity activity;

    WallpaperDetailCloseListener(WallpaperDetailOnlineActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.exit_left_in,
                R.anim.exit_right_out);
    }
}
