/*
 * Runnable that updates one item's provider row with the given values and no extra selection,
 * addressing the row by the item's id through AllAppsProvider.allAppsItemUri.
 */
package com.baidu.launcher.data;

import android.content.ContentValues;

import com.baidu.launcher.data.model.SortableItemInfo;

class ItemUpdateTask2 implements Runnable {
	final AppsDataManager manager;
	final SortableItemInfo item;
	final ContentValues values;

	ItemUpdateTask2(AppsDataManager manager, 
																	SortableItemInfo item, 
																	ContentValues values) {
		this.manager = manager;
		this.item = item;
		this.values = values;
	}

	public void run() {
		AppsDataManager.appContext.getContentResolver().update(
																						AllAppsProvider.allAppsItemUri(this.item.id, false),
																						this.values, null, null);
	}
}
