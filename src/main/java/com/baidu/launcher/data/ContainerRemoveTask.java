/*
 * Rewrites a folder in the favorites table. First the folder's own row is updated through the
 * executor. Then every row whose container is the folder id is deleted without notification.
 * Finally each item now in the folder is re-added under that id with its screen and cell.
 */
package com.baidu.launcher.data;

import android.content.ContentResolver;

import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;

/**
 * Handles the folder as a plain item, then rewrites the rows of the items inside it.
 */
class ContainerRemoveTask implements Runnable {
    final DataExecutor executor;
    final ShortcutFolderInfo item;

    ContainerRemoveTask(DataExecutor executor, ShortcutFolderInfo item) {
        this.executor = executor;
        this.item = item;
    }

    @Override
    public void run() {
        executor.updateItemInfo((WorkspaceItemInfo) item);
        ContentResolver cr = executor.context.getContentResolver();
        // The delete must run before the re-add loop. Otherwise items that were taken out of the
        // folder would keep their rows.
        cr.delete(FavoritesProvider.favoritesNoNotifyUri, "container=" + item.id, null);
        for (ShortcutInfo oldInfo : item.getItems()) {
            executor.addItemToDatabase(oldInfo, item.id, oldInfo.screen, oldInfo.cellX, oldInfo.cellY, false);
        }
    }
}
