/*
 * Deletes every stored row of one widget from the free-home provider;
 * FreeHomeDataHelper.deleteWidgetItems queues it on DataExecutor.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.ContentResolver;

class DeleteWidgetItemsRunnable implements Runnable {
	final long widgetId;
	final ContentResolver resolver;
	final FreeHomeDataHelper helper;

	DeleteWidgetItemsRunnable(FreeHomeDataHelper helper,
			ContentResolver resolver, long widgetId) {
		this.helper = helper;
		this.resolver = resolver;
		this.widgetId = widgetId;
	}

	@Override
	public void run() {
		resolver.delete(FreeHomeDataHelper.CONTENT_URI, "widgetID=" + widgetId,
				null);
	}
}
