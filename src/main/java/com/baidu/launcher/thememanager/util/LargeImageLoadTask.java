package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Decodes the large image of an ImageView and caches it.
 */
class LargeImageLoadTask implements Runnable {

    final ImageLoader loader;
    ImageView imageView;
    private String imagePath;
    private String cacheKey;

    public LargeImageLoadTask(ImageLoader imageloader, String path, ImageView imgView) {
        loader = imageloader;
        imagePath = path;
        imageView = imgView;
        // The path doubles as the cache key.
        cacheKey = imagePath;
    }

    @Override
    public void run() {
        // only if ImageView is still relative to the task
        final String previousPath = (String)imageView.getTag();
        // The tag holds the path the view currently wants; a changed tag means the view was
        // reused.
        if (imagePath.equalsIgnoreCase(previousPath)) {
            // The decode asks for about 360x600; the final number is a further limit passed to the
            // decoder.
            final Bitmap bitmap = loader.decodeBitmap(imageView.getContext(), imagePath, 360, 600, 216000);
            if (imagePath != null && bitmap != null) {
                // verify if the path is still the key
                final String newPath = (String)imageView.getTag();
                // The tag is checked again after the slow decode; if the path changed, the bitmap
                // is neither cached nor shown.
                if (imagePath.equalsIgnoreCase(newPath)) {
                    ImageCache.getInstance().put(cacheKey, bitmap, false, false);
                    imageView.post(new LargeImageDisplayTask(this, bitmap));
                }
            }
        } else {
            ThemeLog.logDebug("TaskImageView", "ignore load");
        }
    }
}
