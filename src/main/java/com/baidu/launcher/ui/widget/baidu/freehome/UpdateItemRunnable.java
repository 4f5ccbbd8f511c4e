/*
 * Updates one stored widget item in the background, matching the row by the item's itemIndex and
 * widgetId. Only the columns in values change, which for saveItem is just the intent.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.ContentResolver;
import android.content.ContentValues;

class UpdateItemRunnable implements Runnable {
	final ContentValues values;
	final WidgetItem item;
	final ContentResolver resolver;
	final FreeHomeDataHelper helper;

	UpdateItemRunnable(FreeHomeDataHelper helper, ContentResolver resolver,
			ContentValues values, WidgetItem item) {
		this.helper = helper;
		this.resolver = resolver;
		this.values = values;
		this.item = item;
	}

	@Override
	public void run() {
		resolver.update(FreeHomeDataHelper.CONTENT_URI,
				values, "itemIndex=" + item.itemIndex + " and widgetID="
						+ item.widgetId, null);
	}
}
