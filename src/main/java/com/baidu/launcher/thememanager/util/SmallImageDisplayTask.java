/*
 * Posted by SmallImageLoadTask on a cache hit to set the bitmap on the task's ImageView, skipping
 * a null or recycled bitmap.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;

class SmallImageDisplayTask implements Runnable {
    final Bitmap bitmap;
    final SmallImageLoadTask owner;

    SmallImageDisplayTask(SmallImageLoadTask loadTask, Bitmap bmp) {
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
