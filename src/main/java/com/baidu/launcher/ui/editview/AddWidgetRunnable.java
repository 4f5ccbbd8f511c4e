/*
 * Adds the given FolderModel item through the view manager at the first three position entries,
 * then clears the edit view's pending-drop flag.
 */
package com.baidu.launcher.ui.editview;

import com.baidu.launcher.data.model.FolderModel;

class AddWidgetRunnable implements Runnable {

    final EditView editView;
    final FolderModel item;
    final int[] position;

    AddWidgetRunnable(EditView editView, FolderModel item, int[] position) {
        this.editView = editView;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        FolderModel appInfo = item;
        editView.viewManager.addItem((Object) appInfo, position[0], position[1], position[2]);
        editView.dropPending = false;
    }

}
