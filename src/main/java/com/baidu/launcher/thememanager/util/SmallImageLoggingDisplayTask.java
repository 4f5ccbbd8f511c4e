/*
 * Posted by SmallImageLoadTask after a download to set the bitmap on the task's ImageView and
 * write a warning-level log entry. It does neither when the bitmap is null or recycled.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.util.Log;

class SmallImageLoggingDisplayTask implements Runnable {
    final Bitmap bitmap;
    final SmallImageLoadTask owner;

    SmallImageLoggingDisplayTask(SmallImageLoadTask loadTask, Bitmap bmp) {
        owner = loadTask;
        bitmap = bmp;
    }

    @Override
    public void run() {
        // skip a recycled bitmap
        if(bitmap != null && !bitmap.isRecycled()) {
            owner.imageView.setImageBitmap(bitmap);
            Log.w("TaskImageView", "imageview set small bitmap");
        }
    }
}
