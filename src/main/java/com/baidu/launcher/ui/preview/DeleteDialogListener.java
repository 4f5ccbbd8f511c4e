/*
 * When the delete dialog is cancelled, shows the preview item described by the held drag info
 * again, with true passed to showItem.
 */
package com.baidu.launcher.ui.preview;

import android.content.DialogInterface;

class DeleteDialogListener implements DialogInterface.OnCancelListener {

    final Preview preview;
    final PreviewDragInfo info;

    DeleteDialogListener(Preview preview, PreviewDragInfo info) {
        this.preview = preview;
        this.info = info;
    }

    public void onCancel(DialogInterface dialog) {
        preview.showItem(info, true);
    }
}
