/*
 * Delayed task that UserFolder.onDragOver reposts whenever the drag moves far enough; when it
 * runs, it calls moveDragItem.
 */
package com.baidu.launcher.ui.folder;

class ReorderRunnable implements Runnable {

    final UserFolder folder;

    ReorderRunnable(UserFolder folder) {
        this.folder = folder;
    }

    @Override
    public void run() {
        folder.moveDragItem();
    }
}
