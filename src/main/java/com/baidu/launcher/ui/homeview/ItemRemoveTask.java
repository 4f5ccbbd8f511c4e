/*
 * Refreshes the view of a folder whose contents changed. A folder in container -200 is handed to
 * the dock bar's refreshFolderItems. Any other folder is looked up among the children of the
 * workspace's current screen, and every matching FolderIcon is told its contents changed.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;

import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.lightos.log.LightLog;

class ItemRemoveTask implements Runnable {
    final HomeView homeView;
    final FolderModel item;

    ItemRemoveTask(HomeView homeView, FolderModel item) {
        this.homeView = homeView;
        this.item = item;
    }

    @Override
    public void run() {
        LightLog.trace();

        if (this.item.getContainer() == -200L) {
            homeView.dockBar.refreshFolderItems(this.item);
        } else {
            // Only the current screen is searched, so a matching folder on another screen is not
            // notified.
            CellLayout screen = (CellLayout) this.homeView.workspace.getChildAt(this.homeView.workspace.getCurrentScreen());
            if (screen != null) {
                for (int i = 0; i < screen.getChildCount(); i++) {
                    View view = screen.getChildAt(i);
                    // Matching is by reference identity between the view's tag and the model
                    // object.
                    if (view.getTag() == item) {
                        ((FolderIcon) view).notifyContentChanged();
                    }
                }
            }
        }
    }
}
