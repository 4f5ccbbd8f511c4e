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

    /**
     * pendingCell must hold screen, x and y in indices 0 to 2 and be non-null when this runs. The
     * shortcut always takes 1x1.
     */
    @Override
    public void run() {
        DataExecutor de = DataExecutor.getInstance(editView.getContext());
        ShortcutInfo info = de.addShortcut(intent, editView.pendingCell[0], editView.pendingCell[1],
                editView.pendingCell[2], false);
        View shortcut = editView.launcher.createShortcut(info);
        editView.launcher.getWorkspace().addInScreen(shortcut, editView.pendingCell[0], editView.pendingCell[1],
                editView.pendingCell[2], 1, 1);

        // After the add, the indicator selection is cleared with -1 and the adding flag is
        // released for further drops.
        editView.launcher.getIndicator().setSelection(-1);
        editView.isAdding = false;
    }

}
