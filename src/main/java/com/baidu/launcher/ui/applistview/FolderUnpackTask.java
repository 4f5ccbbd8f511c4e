/*
 * Dissolves a folder. Its apps return to the list at consecutive sort indices starting from the
 * folder's own index. Then the folder is dropped from the view, the folder list and the data
 * store, the order is saved, and the current page is redrawn.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;

class FolderUnpackTask implements Runnable {
    final AppsCustomizePagedView view;
    final AppFolderInfo folder;

    FolderUnpackTask(AppsCustomizePagedView view, AppFolderInfo folder) {
        this.view = view;
        this.folder = folder;
    }

    @Override
    public void run() {
        int base = folder.sortIndex;
        int count = folder.getCount();
        for (int i = 0; i < count; ++i) {
            AppInfo info = (AppInfo)folder.getItem(i);
            // Example: a folder at index 5 holding three apps gives them indices 5, 6 and 7.
            info.sortIndex = base + i;
            info.container = -1000L;
            view.addItemToList(info);
        }

        view.removeItem(folder);
        view.getFolders().remove(folder);
        AppsDataManager mgr = AppsDataManager.getInstance(view.context);
        mgr.removeItem(folder);

        view.saveItems();
        view.populatePage(view.getCurrentPage(), false);
    }
}
