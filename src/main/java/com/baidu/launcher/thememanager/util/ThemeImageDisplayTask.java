/*
 * Posted by ThemeImageLoadTask on a cache hit to set the cached bitmap on the task's ImageView,
 * unless the bitmap is null or recycled.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;

class ThemeImageDisplayTask implements Runnable {
    final Bitmap bitmap;
    final ThemeImageLoadTask owner;

    ThemeImageDisplayTask(ThemeImageLoadTask loadTask, Bitmap bmp) {
        owner = loadTask;
        bitmap = bmp;
    }

    @Override
    public void run() {
        // skip a recycled bitmap
        if(bitmap != null && !bitmap.isRecycled()) {
            owner.imageView.setImageBitmap(bitmap);
        }
    }
}
