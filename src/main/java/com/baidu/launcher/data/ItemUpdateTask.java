/*
 * Applies caller-prepared ContentValues to the single favorites row with id info.id, without
 * change notification, when the task runs.
 */
package com.baidu.launcher.data;

import android.content.ContentValues;

import com.baidu.launcher.data.model.WorkspaceItemInfo;

/**
 * Updates the favorites row of an item.
 */
class ItemUpdateTask implements Runnable {
    final DataExecutor executor;
    final WorkspaceItemInfo info;
    final ContentValues values;

    ItemUpdateTask(DataExecutor executor, WorkspaceItemInfo info, ContentValues values) {
        this.executor = executor;
        this.info = info;
        this.values = values;
    }

    @Override
    public void run() {
        executor.context.getContentResolver().update(FavoritesProvider.favoritesItemUri(info.id, false), values, null, null);
    }
}
