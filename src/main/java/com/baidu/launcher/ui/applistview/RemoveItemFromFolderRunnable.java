/*
 * Empties a folder back into the list view. Each member gets an index derived from the folder's
 * sort index and the outside-folder container, and preset members are queued as pending in the
 * data manager. The folder is removed unless it is preset, in which case it is only cleared. Grid
 * mode adds visible members to the pane, re-sorts, saves and clears list state 2; list mode stores
 * every member and moves list state 5 to 3 before refreshing the adapter.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.util.AppSettings;

import java.util.Collections;

/**
 * The runnable implementation to move all items out of a folder.
 */
class RemoveItemFromFolderRunnable implements Runnable {
    
    final AppListView listView;
    
    final SortableItemInfo item;
    
    RemoveItemFromFolderRunnable(AppListView listView, SortableItemInfo item) {
        this.listView = listView;
        this.item = item;
    }

    @Override
    public void run() {
        final AppFolderInfo folderInfo = (AppFolderInfo) item;
        final int startIndex = folderInfo.sortIndex;
        final int count = folderInfo.getAllCount();
        // For a preset folder, which is kept, members are placed one index past the folder's own.
        final boolean hidden = folderInfo.isPreset;
        AppInfo info;
        if (listView.isIndexMode()) {
            int appCount = 0;
            for (int i = 0; i < count; i++) {
                // Every member must be an AppInfo, or the cast fails.
                info = (AppInfo) folderInfo.getAllItemAt(i);
                // Only visible members advance the counter, so a hidden member shares the next
                // visible one's index. Example: start 5, folder not preset, members visible,
                // hidden, visible get 5, 6, 6.
                info.sortIndex = startIndex + appCount + (hidden ? 1 : 0);
                info.container = -1000L;
                if (info.visible) {
                    listView.appsCustomizePane.addItemToList(info);
                    appCount++;
                } else {
                    AppsDataManager.getInstance(listView.getContext())
                            .updateItemInfo(info);
                }
                if (info.isPreset) {
                    AppsDataManager.getInstance(listView.getContext()).addPendingItem(
                            info);
                }
            }
            if (!folderInfo.isPreset) {
                listView.appsCustomizePane.removeItem(folderInfo);
                listView.appsCustomizePane.getFolders().remove(
                        folderInfo);
                AppsDataManager.getInstance(listView.getContext()).removeFolder(
                        folderInfo);
                AppsDataManager.getInstance(listView.getContext()).removeItem(folderInfo);
            } else {
                folderInfo.clear();
            }
            if (AppSettings.sortMode != 4) {
                Collections.sort(listView.appsCustomizePane.getItems(), listView
                        .getSortComparator(AppSettings.sortMode));
            }
            listView.appsCustomizePane.saveItems();
            listView.refreshHideAppPanel();
            if (AppSettings.appListState == 2) {
                AppSettings.appListState = 0;
                listView.updateDropState();
                listView.updateDragTargets();
            }
        } else {
            for (int i = 0; i < count; i++) {
                info = (AppInfo) folderInfo.getAllItemAt(i);
                // List mode gives every member the same index. For example, start 5 with a preset
                // folder gives each member 6.
                info.sortIndex = startIndex + 0 + (hidden ? 1 : 0);
                info.container = -1000L;
                AppsDataManager.getInstance(listView.getContext())
                        .updateItemInfo(info);
                if (info.isPreset) {
                    AppsDataManager.getInstance(listView.getContext())
                            .addPendingItem(
                            info);
                }
            }
            if (!folderInfo.isPreset) {
                listView.indexAdapter.removeItem((SortableItemInfo) folderInfo);
                AppsDataManager.getInstance(listView.getContext()).removeFolder(
                        folderInfo);
                AppsDataManager.getInstance(listView.getContext()).removeItem(folderInfo);
            } else {
                folderInfo.clear();
            }
            if (AppSettings.appListState == 5) {
                AppSettings.appListState = 3;
                listView.updateDropState();
                listView.updateDragTargets();
            }
            listView.indexAdapter.refreshData(true);
        }
    }

}
