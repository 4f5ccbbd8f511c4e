/*
 * Loads bitmaps into ImageViews, trying the shared KeyHasher cache first and, on a miss, starting
 * a task that is bound to the view by a placeholder drawable holding a weak reference to it.
 * Before a new task starts, a task already bound to the same view is cancelled unless it loads the
 * same path, so a reused view does not receive an older image. decodeBitmap and downloadBitmap
 * return null until setDecoder supplies a BitmapSampler. setPauseWork(false) wakes every thread
 * waiting on pauseWorkLock.
 */
package com.baidu.launcher.thememanager.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader2 {

    protected Resources resources;
    private Bitmap loadingBitmap;
    private Context context;
	KeyHasher cache;

	boolean exitTasksEarly = false;
    protected boolean pauseWork = false;
    final Object pauseWorkLock = new Object();

	/**
	 * Returns true when no task is bound to the view, or when the bound task was cancelled because
	 * its path is null or different; returns false when it already loads this path, so the caller
	 * starts no duplicate. For example, a task loading "a.jpg" and a request for "b.jpg" cancels
	 * the task and returns true.
	 */
	public static boolean cancelPotentialWork(String path, ImageView imageView) {
        boolean cancelled = true;
        final ImageLoadTask task = getBitmapWorkerTask(imageView);
        if (null != task) {
            final String curPath = task.currentPath;
            if (null == curPath || !curPath.equals(path)) {
				task.cancel(true);
            } else {
				cancelled = false;
			}
        }
        return cancelled;
    }

	/**
	 * Uses the same rule, but sees only tasks attached through a TextBitmapWorkerDrawable.
	 */
	public static boolean cancelPotentialTextWork(String path, ImageView imageView) {
        boolean cancelled = true;
        final BitmapLoadTask task = getTextWorkerTask(imageView);
        if (null != task) {
            final String curPath = task.currentPath;
            if (null == curPath || !curPath.equals(path)) {
                task.cancel(true);
            } else {
				cancelled = false;
			}
        }
        return cancelled;
    }

    /**
     * Returns null when the view is null, its drawable is not a BitmapWorkerDrawable, or the task
     * has been collected.
     */
    static ImageLoadTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof BitmapWorkerDrawable) {
				BitmapWorkerDrawable downloadedDrawable = (BitmapWorkerDrawable)drawable;
				return downloadedDrawable.getTask();
			}
		}
		return null;
	}

    static BitmapLoadTask getTextWorkerTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof TextBitmapWorkerDrawable) {
				TextBitmapWorkerDrawable downloadedDrawable = (TextBitmapWorkerDrawable)drawable;
				return downloadedDrawable.getTask();
			}
		}
		return null;
	}

	private BitmapSampler decoder;

	/**
	 * The cache is the process-wide KeyHasher singleton, so all loaders share one memory and disk
	 * cache.
	 */
	public ImageLoader2(Context context) {
		this.context = context;
		resources = context.getResources();
		cache = KeyHasher.getInstance(context);

		new ActionTask(this)
			.execute(1);
	}

    public void loadImageWithText(String url, ImageView imageView, TextView placeHolder, boolean isLocal) {
        // A null url returns at once and leaves the view's current image in place.
        if (null == url) return;

		Bitmap bitmap = null;
		if (null != cache) {
			bitmap = cache.getBitmap(url);
		}

        // A recycled bitmap counts as a miss, because drawing it would throw.
        if (bitmap != null && !bitmap.isRecycled()) {
			imageView.setImageBitmap(bitmap);
			placeHolder.setVisibility(View.GONE);
        } else if (cancelPotentialTextWork(url, imageView)) {
            final BitmapLoadTask task = new BitmapLoadTask(this, imageView, placeHolder, isLocal);
            // The placeholder shows loadingBitmap, which stays null until
            // setLoadingBitmapFromResource succeeds, and links the task to the view so a later
            // call can find and cancel it.
            final TextBitmapWorkerDrawable downloadedDrawable = new TextBitmapWorkerDrawable(resources, loadingBitmap, task);
            imageView.setImageDrawable(downloadedDrawable);
            task.execute(url);
        }
    }

    public void loadImage(String url, ImageView imageView, Callback callback, boolean isOnline) {
        if (null == url) return;

		Bitmap bitmap = null;
		if (null != cache) {
			bitmap = cache.getBitmap(url);
		}

        if (bitmap != null && !bitmap.isRecycled()) {
			imageView.setImageBitmap(bitmap);
			// On a cache hit the callback receives only onStart from this method.
			if (null != callback) {
				callback.onStart();
			}
        } else if (cancelPotentialWork(url, imageView)) {
			final ImageLoadTask task = new ImageLoadTask(this, imageView, callback, isOnline);
			final BitmapWorkerDrawable downloadedDrawable = new BitmapWorkerDrawable(resources, loadingBitmap, task);
			imageView.setImageDrawable(downloadedDrawable);
			task.execute(url);
		}
    }

	public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
    }

	public void setPauseWork(boolean pauseWork) {
		synchronized (pauseWorkLock) {
			this.pauseWork = pauseWork;
			// wake up the tasks waiting on the lock once work resumes
			if (!this.pauseWork) {
				pauseWorkLock.notifyAll();
			}
		}
	}

	public Bitmap decodeBitmap(final String path) {
		Bitmap bitmap = null;
		try {
			if (null != decoder) {
				// A path that is a prefix of the name wallpaper_preview.jpg, such as
				// "wallpaper_preview", is decoded from the bundled resource instead of the file
				// system.
				if ("wallpaper_preview.jpg".startsWith(path)) {
					bitmap = decoder.decodeResource(resources, R.drawable.wallpaper_preview);
				} else {
					bitmap = decoder.decodeFile(path);
				}
			}
		} catch (OutOfMemoryError e) {
        	e.printStackTrace();
		} catch (Exception e) {
        	e.printStackTrace();
		}
		return bitmap;
	}

	protected void clearMemoryCache() {
		if (null != cache) {
			cache.clearMemoryCache();
		}
	}

	protected void initDiskCache() {
		if (null != cache) {
			cache.initDiskCache();
		}
	}

	protected void flushDiskCache() {
		if (null != cache) {
			cache.flushDiskCache();
		}
	}

	protected void closeDiskCache() {
		if (null != cache) {
			cache.closeDiskCache();
			// After closing, cache is null on this loader, so later loads skip the cache lookup
			// and the other cache helpers do nothing. The KeyHasher singleton itself is kept.
			cache = null;
		}
	}

	public void reloadCache() {
		new ActionTask(this)
			.execute(2);
	}

	/**
	 * Copies the whole response into memory and hands the decoder both the connection stream and a
	 * byte-array stream over the copied bytes. Any failure, or a missing decoder, returns null.
	 * The finally block disconnects the connection and closes both streams.
	 */
	public Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		URL netUrl;
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		ByteArrayInputStream input = null;
		try {
			netUrl = new URL(url);
			urlConnection = (HttpURLConnection) netUrl.openConnection();
			inputStream = urlConnection.getInputStream();
			if (null != decoder) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ThemeFileUtil.copyStream(inputStream, out);
				input = new ByteArrayInputStream(out.toByteArray());

				bitmap = decoder.decodeStreams(inputStream, input);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != urlConnection) urlConnection.disconnect();
			try {
				if (inputStream != null) inputStream.close();
				if (input != null) input.close();
			} catch (IOException e) {}
		}
		return bitmap;
	}


	public void setDecoder(BitmapSampler decoder) {
		this.decoder = decoder;
	}

	public void setLoadingBitmapFromResource(int resId) {
		try {
			// On out-of-memory the error is logged and the previous loading bitmap is kept.
			this.loadingBitmap = BitmapFactory.decodeResource(resources, resId);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

}
