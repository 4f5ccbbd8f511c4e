/*
 * Persists a shortcut for the intent at the edit view's pending drop position, then builds its
 * view and adds it to the workspace as a 1 by 1 item at that same spot.
 */
package com.baidu.launcher.ui.editview;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.ShortcutInfo;

class AddShortcutRunnable implements Runnable {

    final EditView editView;
    final Intent intent;

    AddShortcutRunnable(EditView editView, Intent intent) {
        this.editView = editView;
        this.intent = intent;
    }

    @Override
    public void run() {
        DataExecutor de = DataExecutor.getInstance(editView.getContext());
        // All three dropPosition entries go to both the data layer and the workspace, so
        // dropPosition must still be set when this runs; ClearPendingDropRunnable sets it to null.
        ShortcutInfo info = de.addShortcut(intent, editView.dropPosition[0], editView.dropPosition[1],
                editView.dropPosition[2], false);
        View shortcut = editView.viewManager.createView(info);
        editView.viewManager.getWorkspace().addItemAt(shortcut, editView.dropPosition[0], editView.dropPosition[1],
                editView.dropPosition[2], 1, 1);

        editView.viewManager.getWorkspace().getIndicator().setCurrentScreen(-1);
        // Clearing the flag lets the next drag-over start a new drop.
        editView.dropPending = false;
    }

}
