/*
 * Abandons a pending drop: marks any drag view as added, then clears the drag view, the pending
 * flag and the drop position.
 */
package com.baidu.launcher.ui.editview;

class ClearPendingDropRunnable implements Runnable {

    final EditView editView;

    ClearPendingDropRunnable(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void run() {
        if (editView.dragView != null) {
            editView.setItemAdded(editView.dragView, true);
            editView.dragView = null;
        }
        editView.dropPending = false;
        editView.dropPosition = null;
    }

}
