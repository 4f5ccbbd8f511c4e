/*
 * Decodes one image path in the background for an ImageView and stores the result in the loader's
 * cache. The image is shown only while the view still points to this task, and a TextView
 * placeholder is hidden once the image is set.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * Held weakly so that a pending task does not keep a discarded view alive.
     */
    private final WeakReference<ImageView> imageRef;
    private TextView placeholderView = null;
    private Bitmap loadedBitmap = null;
    private boolean saveToCache;

    final ImageLoader2 manager;
    String currentPath;

    public BitmapLoadTask(ImageLoader2 manager, ImageView imageView, TextView v, boolean saveToCache) {
        super();
        this.manager = manager;

        imageRef = new WeakReference<ImageView>(imageView);
        this.placeholderView = v;
        this.saveToCache = saveToCache;
    }

    private ImageView getTargetView() {
        ImageView view = imageRef.get();

        BitmapLoadTask task = ImageLoader2.getTextWorkerTask(view);
        // Returns null when the view is gone or ImageLoader2 now reports another task for it, so a
        // reused view never receives a stale image.
        return this != task ? null : view;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        currentPath = params[0];

        // Skips the decode after cancellation or rebinding. The bitmap then stays null, so nothing
        // is cached or shown.
        if (loadedBitmap == null && !isCancelled() && getTargetView() != null) {
            loadedBitmap = manager.decodeBitmap(params[0]);
        }

        if (loadedBitmap != null && manager.cache != null) {
            manager.cache.putBitmap(params[0], loadedBitmap, saveToCache);
        }
        return loadedBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    protected void showBitmap(Bitmap bitmap) {
        ImageView imageView = getTargetView();
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
            placeholderView.setVisibility(View.GONE);
        }
    }

}
