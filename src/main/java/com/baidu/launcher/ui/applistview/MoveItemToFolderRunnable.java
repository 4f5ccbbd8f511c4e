/*
 * Puts a dragged item back where it came from. An item outside folders just has its view shown
 * again; otherwise it is added to the pane folder whose id matches its container.
 */
package com.baidu.launcher.ui.applistview;

import android.view.View;

import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.SortableItemInfo;

/**
 * The runnable implementation to move an item back into a folder.
 */
class MoveItemToFolderRunnable implements Runnable {

    final AppListView listView;

    final SortableItemInfo item;

    final View view;

    MoveItemToFolderRunnable(AppListView listView, SortableItemInfo item, View view) {
        this.listView = listView;
        this.item = item;
        this.view = view;
    }

    @Override
    public void run() {
        // -1000 is the container of items outside any folder
        if (item.container == -1000L) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first matching folder receives the item, and the panel is refreshed only in
        // that case. If no folder matches, nothing happens.
        for (AppFolderInfo folder : listView.appsCustomizePane.getFolders()) {
            if (item.container == folder.id) {
                folder.addItem(item);
                listView.refreshHideAppPanel();
                break;
            }
        }
    }
    
}
