/*
 * Posted by LargeImageLoadTask to put its decoded bitmap into the task's ImageView; a null or
 * recycled bitmap is ignored.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;

class LargeImageDisplayTask implements Runnable {
    final Bitmap bitmap;
    final LargeImageLoadTask owner;

    LargeImageDisplayTask(LargeImageLoadTask loadTask, Bitmap bmp) {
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
