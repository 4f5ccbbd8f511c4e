/*
 * Runs on the view's thread after a WidgetPreviewLoader finishes. A non-null bitmap is cached
 * under the loader's item and shown through an AlphaDrawable; a null one leaves both untouched, so
 * a later loadPreview tries again. The loader's item and view reference are cleared either way.
 */
package com.baidu.launcher.data;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.launcher.ui.common.AlphaDrawable;

class PreviewApplyTask implements Runnable {
	final WidgetPreviewLoader task;
	final Bitmap bitmap;
	final ImageView view;

	PreviewApplyTask(WidgetPreviewLoader loader, 
																	Bitmap bitmap, ImageView imageView) {
		this.task = loader;
		this.bitmap = bitmap;
		this.view = imageView;
	}

	public void run() {
		if (this.bitmap != null) {
			this.task.owner.bitmapCache.put(this.task.item, this.bitmap);
			AlphaDrawable drawable = new AlphaDrawable(this.bitmap);
			this.view.setImageDrawable(drawable);
		}
		this.task.item = null;
		this.task.viewRef.clear();
	}
}
