/*
 * Replaces one widget's stored rows: run deletes every row with this widgetID, then bulk-inserts
 * values. Both steps run in order inside one queued task, so after both succeed the widget holds
 * exactly the rows in values.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.ContentResolver;
import android.content.ContentValues;

class ReplaceWidgetItemsRunnable implements Runnable {

	final ContentValues[] values;
	final long widgetId;
	final ContentResolver resolver;
	final FreeHomeDataHelper helper;

	ReplaceWidgetItemsRunnable(FreeHomeDataHelper helper,
			ContentResolver resolver, long widgetId, ContentValues[] values) {
		this.helper = helper;
		this.resolver = resolver;
		this.widgetId = widgetId;
		this.values = values;
	}

	@Override
	public void run() {
		resolver.delete(FreeHomeDataHelper.CONTENT_URI, "widgetID=" + widgetId,
				null);
		resolver.bulkInsert(FreeHomeDataHelper.CONTENT_URI, values);
	}

}
