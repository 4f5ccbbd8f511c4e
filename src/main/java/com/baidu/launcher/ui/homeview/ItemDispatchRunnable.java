/*
 * Binds one loaded workspace item to HomeView's workspace when run, choosing the call by item
 * type. Types 0 and 1 are bound as shortcuts, type 2 as a folder, and every other type is ignored.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.lightos.log.LightLog;

class ItemDispatchRunnable implements Runnable {
    final WorkspaceItemInfo item;
    final HomeView homeView;
    ItemDispatchRunnable(HomeView homeView, WorkspaceItemInfo item) {
        this.homeView = homeView;
        this.item = item;
    }

    public void run() {
        LightLog.trace();
        switch (item.itemType) {
        case 0:
        case 1:
            // The cast assumes each type 0 or 1 item is a ShortcutInfo; any other class here
            // throws ClassCastException.
            ShortcutInfo info = (ShortcutInfo) item;
            // items in container -200 are not bound to the workspace
            if (info.container != -200L) {
                homeView.workspace.bindShortcut(info);
            }
            break;

        case 2:
            homeView.workspace.bindFolder((ShortcutFolderInfo) item);
            break;

        default:
            break;
        }
    }
}
