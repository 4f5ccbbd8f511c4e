/*
 * Deletes the provider row of each item in the list, one delete call per item in list order; every
 * element must be an AppInfo, since each is cast before its id is read.
 */
package com.baidu.launcher.data;

import java.util.ArrayList;
import java.util.Iterator;

import com.baidu.launcher.data.model.AppInfo;

class ItemsDeleteTask implements Runnable {
	final AppsDataManager manager;
	final ArrayList items;

	ItemsDeleteTask(AppsDataManager manager, ArrayList infos) {
		this.manager = manager;
		this.items = infos;
	}

	public void run() {
		Iterator iter = this.items.iterator();
		while (iter.hasNext()) {
			AppInfo item = (AppInfo) iter.next();
			AppsDataManager.appContext.getContentResolver().
																				delete(AllAppsProvider.allAppsItemUri(item.id, false), 
																				null, null);
		}
	}
}
