/*
 * Sets a downloaded preview on its loader's ImageView when it runs on the view's thread.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.util.Log;

class PreviewSetRunnable implements Runnable {
	final PreviewLoadRunnable parent;
	final Bitmap previewBitmap;

	PreviewSetRunnable(PreviewLoadRunnable parent, Bitmap readPic) {
		this.parent = parent;
		this.previewBitmap = readPic;
	}

	public void run() {
		// A bitmap recycled after posting is skipped rather than set.
		if (previewBitmap != null && !previewBitmap.isRecycled()) {
			parent.targetView.setImageBitmap(previewBitmap);
			Log.e("TaskImageView", "imageview set preview bitmap");
		}
	}
}
