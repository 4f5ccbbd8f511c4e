/*
 * Runnable that hands the given values and item to AppsDataManager.insertItem, so the insert runs
 * on whatever thread executes the task.
 */
package com.baidu.launcher.data;

import android.content.ContentValues;

import com.baidu.launcher.data.model.SortableItemInfo;

class ValuesUpdateTask implements Runnable {
	final AppsDataManager manager;
	final ContentValues values;
	final SortableItemInfo item;

	ValuesUpdateTask(AppsDataManager manager, ContentValues values, SortableItemInfo info) {
		this.manager = manager;
		this.values = values;
		this.item = info;
	}

	public void run() {
		this.manager.insertItem(this.values, this.item);
	}
}
