/*
 * Loads a theme preview for an ImageView whose tag is a ThemeRecord. It takes the bitmap from the
 * small-image cache, keyed by the original path, or else decodes it from a file. The record's
 * author is matched case-insensitively against themeId before any work and again after decoding,
 * because the view can be rebound meanwhile. A decoded bitmap is cached and posted only if it
 * still matches; otherwise it is recycled.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.launcher.thememanager.model.ThemeRecord;

/**
*
* Task to load theme image.
*
*/
class ThemeImageLoadTask implements Runnable {

    final ImageLoader loader;
    ImageView imageView;
    private String filePath;
    private String themeId;
    private String url;

    public ThemeImageLoadTask(ImageLoader imageloader, String path, String th, ImageView imgView) {
        loader = imageloader;
        // Paths containing "com.baidu" are used as given. Any other path is treated as relative,
        // so "a/b.jpg" becomes the storage root, then cacheDir, then "a/b.jpg".
        if (path != null && path.indexOf("com.baidu") > -1) {
            filePath = path;
        } else {
            String storagePath = ThemeFileUtil.getExternalStoragePath();
            filePath = storagePath
                + ThemeConstants2.cacheDir + path;
        }
        url = path;
        themeId = th;
        imageView = imgView;
    }

    @Override
    public void run() {
        // only if ImageView is still relative to the task
        final ThemeRecord vo = (ThemeRecord)imageView.getTag();
        if(themeId.equalsIgnoreCase(vo.author)) {
            // The cache key is url, the unmodified path, not the resolved filePath.
            Bitmap bitmap = ImageCache.getInstance().getSmall(url);
            if (bitmap != null) {
                if (themeId.equalsIgnoreCase(vo.author)) {
                    imageView.post(new ThemeImageDisplayTask(this, bitmap));
                } else {
                    bitmap.recycle();
                }
            } else {
                // if no cache, decode image from file
                bitmap = loader.decodeBitmap(imageView.getContext(),
                    filePath, 240, 400, 96000);
                if(filePath != null && bitmap != null) {
                    // verify if the theme is still the key
                    final ThemeRecord entity = (ThemeRecord)imageView.getTag();
                    if (themeId.equalsIgnoreCase(entity.author)) {
                        ImageCache.getInstance().putSmall(url, bitmap);
                        imageView.post(new ThemeImageUpdateTask(this, bitmap));
                    } else {
                        bitmap.recycle();
                    }
                }
            }
        } else {
            ThemeLog.logDebug("TaskImageView", "ignore load");
        }
    }
}
