/*
 * Writes a list of items in order and sets each item's sortIndex to its position, so three items
 * get 0, 1 and 2. Each item's values are updated by id. When no row matches, the values are
 * inserted instead, and the id parsed from the returned URI is stored back on the item.
 */
package com.baidu.launcher.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.baidu.launcher.data.model.SortableItemInfo;

import java.util.ArrayList;

class SaveItemsTask implements Runnable {
	final AppsDataManager manager;
	final ArrayList items;

	SaveItemsTask(AppsDataManager manager, 
																	ArrayList infos) {
		this.manager = manager;
		this.items = infos;
	}

	public void run() {
		SortableItemInfo[] infoArray = (SortableItemInfo[]) 
																		this.items.toArray(new SortableItemInfo[0]);
		int count = infoArray.length;
		ContentValues values = new ContentValues();
		ContentResolver resolver = 
										AppsDataManager.appContext.getContentResolver();
		for (int i = 0; i < count; i++) {
			// One ContentValues is reused for every item, so clearing it keeps columns from the
			// previous item out.
			values.clear();
			SortableItemInfo info = infoArray[i];
			info.sortIndex = i;
			info.fillValues(values, AppsDataManager.appContext);
			AllAppsProvider.allAppsItemUri(info.id, false);
			int updated = resolver.update(AllAppsProvider
																						.allAppsItemUri(info.id, false),
																						values, null, null);
			if (updated <= 0) {
				Uri uri = resolver.insert(AllAppsProvider.allAppsUri, values);
				if (uri != null)
					info.id = ContentUris.parseId(uri);
			}
		}
	}
}
