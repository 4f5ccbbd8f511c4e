/*
 * Opens the system picker of every app that can set a wallpaper when the bound view is clicked,
 * with a title read from the activity's string resources.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.R;

class BaiduWallpaperChooserListener implements View.OnClickListener {

    final BaiduWallpaperActivity baiduWallpaperActivity;

    BaiduWallpaperChooserListener(BaiduWallpaperActivity baiduWallpaperActivity) {
        this.baiduWallpaperActivity = baiduWallpaperActivity;
    }

    public void onClick(View v) {
        // createChooser makes the picker appear even when a default handler for the set-wallpaper
        // action exists.
        Intent chooserIntent = Intent.createChooser(new Intent(
                Intent.ACTION_SET_WALLPAPER), baiduWallpaperActivity.getText(R.string.chooser_wallpaper));
        baiduWallpaperActivity.startActivity(chooserIntent);
    }
}
