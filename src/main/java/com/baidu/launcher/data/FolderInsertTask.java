/*
 * Inserts a folder row into the all-apps table and stores the new row id on the folder. It then
 * points each of the folder's items at that id and writes each item's container and sort index
 * back through its own item URI. Every item in the folder must be a SortableItemInfo, or the cast
 * throws.
 */
package com.baidu.launcher.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.SortableItemInfo;

/** Task for inserting folder. */
class FolderInsertTask implements Runnable {

    final ContentValues values;
    final AppFolderInfo folder;
    final AppsDataManager manager;

    FolderInsertTask(AppsDataManager manager, ContentValues values, AppFolderInfo folder) {
        this.manager = manager;
        this.values = values;
        this.folder = folder;
    }

    @Override
    public void run() {
        ContentResolver resolver = AppsDataManager.appContext.getContentResolver();

        Uri uri = resolver.insert(AllAppsProvider.allAppsUri, values);
        if (null != uri) {
            // If insert returns null, the folder keeps its previous id, and the items below are
            // still moved under that id.
            folder.id = ContentUris.parseId(uri);
        }

        int count = folder.getCount();
        for (int i = 0; i < count; i++) {
            SortableItemInfo info = (SortableItemInfo) folder.getItem(i);
            info.container = folder.id;

            ContentValues updateValues = new ContentValues();
            updateValues.put("container", info.container);
            updateValues.put("sort_index", info.sortIndex);

            resolver.update(
                    AllAppsProvider.allAppsItemUri(info.id, false),
                    updateValues, null, null);
        }
    }
}
