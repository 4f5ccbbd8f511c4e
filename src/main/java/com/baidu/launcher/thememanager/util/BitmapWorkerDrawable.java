/*
 * A placeholder bitmap drawable that keeps a weak reference to the ImageLoadTask filling its view,
 * so ImageLoader2 can find and cancel that task through the view's drawable.
 */
package com.baidu.launcher.thememanager.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class BitmapWorkerDrawable extends BitmapDrawable {
	private final WeakReference<ImageLoadTask> taskReference;

	public BitmapWorkerDrawable(Resources res, Bitmap bitmap, ImageLoadTask task) {
		super(res, bitmap);
		taskReference = new WeakReference<ImageLoadTask>(task);
	}

	/**
	 * Returns null once the task has been garbage-collected.
	 */
	public ImageLoadTask getTask() {
		return taskReference.get();
	}
}
