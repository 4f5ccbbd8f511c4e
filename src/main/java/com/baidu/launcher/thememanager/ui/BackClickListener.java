/*
 * Click handler for a back control that closes the given detail activity and replaces its default
 * exit animation with the left-in, right-out pair.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

import com.baidu.launcher.R;

/**
 * listener for back.
 */
class BackClickListener implements View.OnClickListener {

    final WallpaperDetailLocalActivity activity;

    BackClickListener(WallpaperDetailLocalActivity wallpaperDetailLocalActivity) {
        this.activity = wallpaperDetailLocalActivity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
        // This is called right after finish() so the custom transition applies to this activity's
        // exit.
        activity.overridePendingTransition(R.anim.exit_left_in, R.anim.exit_right_out);
    }
}
