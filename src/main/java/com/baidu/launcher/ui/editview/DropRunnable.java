/*
 * Finishes a drop: marks the dragged view as added and hands the item to the view manager at the
 * first three position entries.
 */
package com.baidu.launcher.ui.editview;

import android.content.pm.ResolveInfo;
import android.view.View;

class DropRunnable implements Runnable {

    final EditViewDropCallback parent;
    final View view;
    final Object item;
    final int[] position;

    DropRunnable(EditViewDropCallback parent, View view, Object item, int[] position) {
        this.parent = parent;
        this.view = view;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        parent.editView.setItemAdded(view, true);

        Object appInfo = item;
        parent.editView.viewManager.addItem(appInfo, position[0], position[1], position[2]);
        // ResolveInfo items leave dropPending set; AddShortcutRunnable or ClearPendingDropRunnable
        // clears it later.
        if (!(appInfo instanceof ResolveInfo)) {
            parent.editView.dropPending = false;
        }
    }

}
