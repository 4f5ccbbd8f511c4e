/*
 * A placeholder bitmap drawable that keeps a weak reference to the BitmapLoadTask filling its
 * view, so ImageLoader2 can find and cancel text-placeholder loads through the view's drawable.
 */
package com.baidu.launcher.thememanager.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class TextBitmapWorkerDrawable extends BitmapDrawable {
	private final WeakReference<BitmapLoadTask> taskReference;

	public TextBitmapWorkerDrawable(Resources res, Bitmap bitmap, BitmapLoadTask task) {
		super(res, bitmap);
		taskReference = new WeakReference<BitmapLoadTask>(task);
	}

	/**
	 * Returns null once the task has been garbage-collected.
	 */
	public BitmapLoadTask getTask() {
		return taskReference.get();
	}
}
