/*
 * Posted by ThemeImageLoadTask after a file decode to set the new bitmap on the task's ImageView,
 * skipping a null or recycled bitmap.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;

class ThemeImageUpdateTask implements Runnable {
    final Bitmap bitmap;
    final ThemeImageLoadTask owner;

    ThemeImageUpdateTask(ThemeImageLoadTask loadTask, Bitmap bmp) {
        owner = loadTask;
        bitmap = bmp;
    }

    @Override
    public void run() {
        if (bitmap != null && !bitmap.isRecycled()) {
            owner.imageView.setImageBitmap(bitmap);
        }
    }

}
