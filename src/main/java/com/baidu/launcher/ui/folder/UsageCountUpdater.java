/*
 * Looks through every app known to AppsDataManager for a component that matches the item's launch
 * intent. Each match gets its click count raised by one and display mode 3 changed to 4, and is
 * then saved. The item is cast to ShortcutInfo without a check, so it must be one.
 */
package com.baidu.launcher.ui.folder;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.ShortcutInfo;

class UsageCountUpdater implements Runnable {

    final Folder folder;
    final ItemInfo item;

    UsageCountUpdater(Folder folder, ItemInfo item) {
        this.folder = folder;
        this.item = item;
    }

    @Override
    public void run() {
        for (AppInfo info : AppsDataManager.getInstance(
                folder.getContext()).getApps()) {
            if (info.componentName.equals(((ShortcutInfo) item).launchIntent
                    .getComponent())) {
                info.clickCount++;
                if (info.displayMode == 3) {
                    info.displayMode = 4;
                }
                AppsDataManager.getInstance(folder.getContext()).updateItemInfo(info);
            }
        }
    }
}
