/*
 * Runs one download on a pool thread through decodeAndCache, then posts the LoadResult to the
 * manager's handler so the views are updated on the handler's thread.
 */
package com.baidu.launcher.operation.appdownload;

import android.os.Message;
import android.widget.ImageView;

class LoadTask implements Runnable {
	final BitmapManager loader;
	final LoadResult result;
	final String url;
	final ImageView view;
	final int width;
	final int height;

	LoadTask(BitmapManager loader, LoadResult result, String url,
			ImageView view, int width, int height) {
		this.loader = loader;
		this.result = result;
		this.url = url;
		this.view = view;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		// The view is used here only to get a Context. Its image is set later by the handler.
		result.bitmap = loader.decodeAndCache(url, view.getContext(), width,
				height);
		message.obj = result;
		loader.handler.sendMessage(message);
	}
}
