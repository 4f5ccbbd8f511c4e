/*
 * Runnable that, when run, calls DataExecutor.updateItem with the owning executor, the given
 * values and the workspace item.
 */
package com.baidu.launcher.data;

import android.content.ContentValues;

import com.baidu.launcher.data.model.WorkspaceItemInfo;

/** Asynchronous content updating task. */
class ItemUpdateTask3 implements Runnable {

    final WorkspaceItemInfo item;
    final ContentValues values;
    final DataExecutor owner;

    ItemUpdateTask3(DataExecutor owner, ContentValues values, WorkspaceItemInfo item) {
        this.owner = owner;
        this.values = values;
        this.item = item;
    }

    @Override
    public void run() {
        DataExecutor.updateItem(owner, values, item);
    }
}
