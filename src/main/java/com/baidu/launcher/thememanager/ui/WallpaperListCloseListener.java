/*
 * Closes the online wallpaper list on click and applies the exit animations, which must be set
 * right after finish to take effect.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

import com.baidu.launcher.R;

class WallpaperListCloseListener implements View.OnClickListener {

    final WallpaperListOnlineActivity activity;

    WallpaperListCloseListener(WallpaperListOnlineActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.exit_left_in,
                R.anim.exit_right_out);
    }
}
