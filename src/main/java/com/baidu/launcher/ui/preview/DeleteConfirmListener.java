/*
 * Positive-button handler for the delete prompt: it asks the workspace to delete the page, passing
 * both its current preview slot and the slot it held when the drag began.
 */
package com.baidu.launcher.ui.preview;

import android.content.DialogInterface;

import com.baidu.launcher.ui.homeview.Workspace;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final Preview preview;
    final PreviewDragInfo info;

    DeleteConfirmListener(Preview preview, PreviewDragInfo info) {
        this.preview = preview;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Workspace workspace = preview.viewManager.getWorkspace();
        workspace.deleteScreen(info.index, info.originalIndex);
    }

}
