/*
 * Loads a small image for an ImageView whose tag is a LabeledIndex, trying the cache first and
 * then a download, and posts the result to the view for display. The tag's label is compared
 * case-insensitively with imageKey before starting and again once a bitmap is in hand, because the
 * tag may point elsewhere by then. A bitmap that no longer matches is recycled instead of shown.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.launcher.thememanager.model.LabeledIndex;

/**
 * Loads the small image of an ImageView, from the cache or by download.
 */
class SmallImageLoadTask implements Runnable {

    final ImageLoader loader;
    ImageView imageView;
    private String imagePath;
    private String imageKey;

    public SmallImageLoadTask(ImageLoader imageloader, String path, String key, ImageView imgView) {
        this.loader = imageloader;
        imagePath = path;
        imageKey = key;
        imageView = imgView;
    }

    @Override
    public void run() {
        // The tag must be a non-null LabeledIndex, or the cast or the label read throws.
        final LabeledIndex vo = (LabeledIndex)imageView.getTag();

        // only if ImageView is still relative to the task
        if(imageKey.equalsIgnoreCase(vo.label)) {
            Bitmap bitmap = ImageCache.getInstance().getSmall(imageKey);
            if (bitmap != null && imageKey != null) {
                final LabeledIndex record = (LabeledIndex)imageView.getTag();
                if (imageKey.equalsIgnoreCase(record.label)) {
                    imageView.post(new SmallImageDisplayTask(this, bitmap));
                } else {
                    bitmap.recycle();
                }
            } else {
                // if no cache, download image
                bitmap = loader.downloadBitmap(imagePath, "small");
                if(bitmap != null && imageKey != null) {
                    ImageCache.getInstance().putSmall(imageKey, bitmap);

                    // verify if the label is still the key
                    final LabeledIndex entity = (LabeledIndex)imageView.getTag();
                    if (imageKey.equalsIgnoreCase(entity.label)) {
                        // Downloaded bitmaps are shown through the logging display task; cache
                        // hits use the plain one.
                        imageView.post(new SmallImageLoggingDisplayTask(this, bitmap));
                    } else {
                        bitmap.recycle();
                    }
                }
            }
        } else {
            ThemeLog.logDebug("TaskImageView", "ignore download");
        }
    }
}
