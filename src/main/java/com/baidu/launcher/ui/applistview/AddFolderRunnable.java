/*
 * Registers a new folder with the data manager and then shows it in the list view's current
 * layout, ending with a hidden-app panel refresh. In index mode the folder goes into the paged
 * pane's item and folder lists; otherwise the index adapter takes it.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.util.AppSettings;

import java.util.Collections;

/**
 * The runnable implementation to add folder.
 */
class AddFolderRunnable implements Runnable {
    
    final AppListView listView;
    
    final FolderModel folder;
    
    AddFolderRunnable(AppListView listView, FolderModel folder) {
        this.listView = listView;
        this.folder = folder;
    }

    @Override
    public void run() {
        AppsDataManager.getInstance(listView.getContext()).addFolder(
                (AppFolderInfo) folder);
        if (listView.isIndexMode()) {
            // The contains check keeps a folder that is already listed from being inserted twice.
            // Resync and save still run either way.
            if (!listView.appsCustomizePane.getItems().contains(folder)) {
                listView.appsCustomizePane.getItems().add(0,
                        (AppFolderInfo) folder);
                listView.appsCustomizePane.getFolders().add(0,
                        (AppFolderInfo) folder);
                // Sort mode 4 leaves the folder at the front where it was inserted. Any other mode
                // reorders the items with that mode's comparator.
                if (AppSettings.sortMode != 4) {
                    Collections.sort(listView.appsCustomizePane.getItems(), listView
                            .getSortComparator(AppSettings.sortMode));
                }
            }
            listView.appsCustomizePane.resyncItems();
            listView.appsCustomizePane.saveItems();
        } else {
            listView.indexAdapter.addFolder((AppFolderInfo) folder);
        }
        listView.refreshHideAppPanel();
    }
}
