/*
 * Confirm handler for deleting the wallpaper at the activity's current index. It removes the
 * wallpaper's row from the wallpaper content provider, deletes its file or folder on disk, drops
 * it from the shared static list of local items, and then closes the activity.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.DialogInterface;

import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;

import java.io.File;

class DeleteWallpaperListener implements DialogInterface.OnClickListener {
    final WallpaperDetailLocalActivity activity;

    DeleteWallpaperListener(WallpaperDetailLocalActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The current index is read three times, for the row id, the file path and the list
        // removal. It must therefore point at the same item through all three steps.
        int id = WallpaperDetailLocalActivity.localItems.get(
                activity.currentIndex).getId();
        StringBuffer where = new StringBuffer();
        where.append("_id='" + id
                + "'");

        activity.getContentResolver().delete(
                ThemeConstants.wallpaperUri,
                where.toString(), null);
        // The path is taken from the list before the item is removed on the next line. Reversing
        // the order would delete the wrong item's files.
        ThemeFileUtil.deleteRecursive(new File(
                WallpaperDetailLocalActivity.localItems.get(
                        activity.currentIndex).getPath()));
        WallpaperDetailLocalActivity.localItems.remove(activity.currentIndex);
        activity.finish();
    }
}
