/*
 * Downloads a preview URL, shrinks it toward 360x600, caches it and posts it to the ImageView. The
 * view's tag records which path the view currently wants.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class PreviewLoadRunnable implements Runnable {
	final ImageLoader loader;
	private String imagePath;
	ImageView targetView;

	public PreviewLoadRunnable(ImageLoader loader, String path,
			ImageView targetView) {
		this.loader = loader;
		this.imagePath = path;
		this.targetView = targetView;
	}

	public void run() {
		String realImagePath = (String) targetView.getTag();
		if (imagePath.equalsIgnoreCase(realImagePath)) {
			Bitmap orig = ImageLoader.fetchBitmap(loader, imagePath, "preview");
			if (imagePath != null && orig != null) {
				Bitmap readPic = loader.rescaleBitmap(orig, 360, 600,
						360 * 600);
				orig.recycle();
				if (readPic != null) {
					ImageCache.getInstance().put(imagePath, readPic, false, true);
					// The tag is read again because the view may have been rebound during the
					// download. Only a view whose tag still matches gets the bitmap, posted to its
					// thread.
					String currentTag = (String) targetView.getTag();
					if (imagePath.equalsIgnoreCase(currentTag)) {
						targetView.post(new PreviewSetRunnable(this, readPic));
					} else {
						readPic.recycle();
					}
				}
			}
		} else {
			ThemeLog.logDebug("TaskImageView", "ignore download");
		}
	}
}
