/*
 * Persists a folder, then rebuilds its membership in the provider. The folder is saved when its id
 * is -1 and updated otherwise; every row whose container is the folder id is then moved to
 * container -1000. Each current item is then moved back under the folder at its sortIndex, so only
 * present members stay in it.
 */
package com.baidu.launcher.data;

import android.content.ContentValues;

import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;

class FolderRemoveTask implements Runnable {
	final AppsDataManager manager;
	final AppFolderInfo folder;

	FolderRemoveTask(AppsDataManager manager, 
																	AppFolderInfo folder) {
		this.manager = manager;
		this.folder = folder;
	}

	public void run() {
		if (this.folder.id == -1L) {
			this.manager.saveItem(this.folder, -1000L, 0);
		}
		else {
			this.manager.updateItemInfo(this.folder);
		}
		ContentValues values = new ContentValues();
		values.put("container", Integer.valueOf(-1000));
		AppsDataManager.appContext.getContentResolver().update(
																						AllAppsProvider.allAppsNoNotifyUri, 
																						values, "container=" + this.folder.id, null);
		for (AppInfo info : folder.getItems()) {
			this.manager.moveItem(info, this.folder.id, info.sortIndex);
		}
	}
}
