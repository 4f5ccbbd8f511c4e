/*
 * Runnable that deletes the single provider row for the item's id, through the item URI that
 * AllAppsProvider builds with false as its second argument.
 */
package com.baidu.launcher.data;

import com.baidu.launcher.data.model.SortableItemInfo;

class ItemDeleteTask implements Runnable {
	final AppsDataManager manager;
	final SortableItemInfo item;

	ItemDeleteTask(AppsDataManager manager, SortableItemInfo info) {
		this.manager = manager;
		this.item = info;
	}

	public void run() {
		AppsDataManager.appContext.getContentResolver().delete(AllAppsProvider.
																						allAppsItemUri(this.item.id, false), null, null);
	}
}
