/*
 * Applies a finished LoadResult on the handler's thread: each view waiting on the URL gets the
 * bitmap, then the URL's wait list is removed so a later request can start a new download.
 */
package com.baidu.launcher.operation.appdownload;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.LinkedList;

class ResultHandler extends Handler {
	final BitmapManager loader;

	ResultHandler(BitmapManager manager) {
		loader = manager;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.obj != null) {
			LoadResult result = (LoadResult) message.obj;
			// If the bitmap is null, the views keep the placeholder and the wait list stays in
			// waitingViews.
			if (result.bitmap != null) {
				LinkedList<ImageView> imageViews = loader.waitingViews
						.get(result.url);
				if (imageViews != null) {
					for (ImageView view : imageViews) {
						if (view != null) {
							view.setImageBitmap(result.bitmap);
						}
					}
				}
				loader.waitingViews.remove(result.url);
			}
		}
	}
}
