/*
 * Loads one bitmap off the UI thread and puts it into an ImageView only while that view still
 * belongs to this task. doInBackground first waits while the shared ImageLoader2 is paused, then
 * downloads or decodes the image and stores it in the manager's cache. onPostExecute then sets the
 * bitmap on the view and calls the callback's onStart.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads one image for an ImageView: decoded from a local file, or downloaded when online. The
 * callback hears when the image is shown; the view is held weakly.
 */
class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

    private final WeakReference<ImageView> imageRef;
    private final Callback callback;
    private final boolean online;
    final ImageLoader2 manager;
    String currentPath;

    ImageLoadTask(ImageLoader2 manager, ImageView imageView, Callback callback, boolean online) {
        this.manager = manager;
        this.imageRef = new WeakReference<ImageView>(imageView);
        this.callback = callback;
        this.online = online;
    }

    /** The view while it is still bound to this task. */
    private ImageView getTargetView() {
        ImageView view = imageRef.get();
        // A view can be reused for another image. Comparing the task ImageLoader2 reports for the
        // view with this task keeps a late result from landing on the wrong view.
        return ImageLoader2.getBitmapWorkerTask(view) == this ? view : null;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        currentPath = params[0];
        // The loop checks again after each wake-up. It keeps waiting while pauseWork stays true
        // and leaves once the task is cancelled.
        synchronized (manager.pauseWorkLock) {
            while (manager.pauseWork && !isCancelled()) {
                try {
                    manager.pauseWorkLock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
        // These are checked again after the pause, because meanwhile the task may have been
        // cancelled, the loader told to exit, or the view given to another task.
        if (isCancelled() || manager.exitTasksEarly || getTargetView() == null) {
            return null;
        }
        Bitmap bitmap = online ? manager.downloadBitmap(currentPath) : manager.decodeBitmap(currentPath);
        if (bitmap != null && manager.cache != null) {
            manager.cache.putBitmap(currentPath, bitmap, true);
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView view = getTargetView();
        if (bitmap != null && view != null && !manager.exitTasksEarly) {
            view.setImageBitmap(bitmap);
            if (callback != null) {
                callback.onStart();
            }
        }
    }
}
