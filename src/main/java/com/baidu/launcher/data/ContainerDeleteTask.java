package com.baidu.launcher.data;

import android.content.ContentResolver;

import com.baidu.launcher.data.model.ShortcutFolderInfo;

/**
 * Deletes the rows of the items in a folder, and the folder's own row when the flag is set.
 */
class ContainerDeleteTask implements Runnable {
    final DataExecutor executor;
    final boolean removeFromServer;
    final ShortcutFolderInfo item;

    ContainerDeleteTask(DataExecutor executor, boolean removeFromServer, ShortcutFolderInfo item) {
        this.executor = executor;
        this.removeFromServer = removeFromServer;
        this.item = item;
    }

    @Override
    public void run() {
        ContentResolver cr = executor.context.getContentResolver();
        // When the flag is false, only the children's rows are deleted and the folder row is kept.
        if (removeFromServer) {
            cr.delete(FavoritesProvider.favoritesItemUri(item.id, false), null, null);
        }
        // The selection is built from item.id, so the id must already hold the folder's row id.
        cr.delete(FavoritesProvider.favoritesNoNotifyUri, "container=" + item.id, null);
    }
}
