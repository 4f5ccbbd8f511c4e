/*
 * Dialog button handler that removes, from the workspace, the screen index fixed at construction,
 * whichever button it is attached to.
 */
package com.baidu.launcher.ui.editview;

import android.content.DialogInterface;

class DeleteScreenClickListener implements DialogInterface.OnClickListener {

    final EditView editView;
    final int screen;

    DeleteScreenClickListener(EditView editView, int screen) {
        this.editView = editView;
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editView.viewManager.getWorkspace().removeScreen(screen);
    }
}
