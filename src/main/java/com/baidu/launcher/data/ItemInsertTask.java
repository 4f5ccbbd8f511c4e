/*
 * Inserts a new folder row into favorites without notification. It takes the new row id from the
 * returned URI and stores it in item.id. It then writes each shortcut in the folder as a row whose
 * container is that id, at the shortcut's screen and cell.
 */
package com.baidu.launcher.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;

/**
 * 添加新文件夹
 */
class ItemInsertTask implements Runnable {
    final DataExecutor executor;
    final ContentValues values;
    final ShortcutFolderInfo item;

    ItemInsertTask(DataExecutor executor, ContentValues values, ShortcutFolderInfo item) {
        this.executor = executor;
        this.values = values;
        this.item = item;
    }

    @Override
    public void run() {
        Uri uri = executor.context.getContentResolver().insert(FavoritesProvider.favoritesNoNotifyUri, values);
        // When the insert yields no URI, item.id is left unchanged and no child rows are written.
        if (uri != null) {
            // The id must be set before the loop, because each child is added under container
            // item.id.
            item.id = ContentUris.parseId(uri);
            for (ShortcutInfo oldInfo : item.getItems()) {
                executor.addItemToDatabase(oldInfo, item.id, oldInfo.screen, oldInfo.cellX, oldInfo.cellY, false);
            }
        }
    }
}
