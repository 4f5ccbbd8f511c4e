/*
 * Negative-button handler for the delete prompt: it shows the page's thumbnail again with the
 * fade-and-scale animation through Preview.showItem, which also commits any pending move.
 */
package com.baidu.launcher.ui.preview;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final Preview preview;
    final PreviewDragInfo info;

    DeleteCancelListener(Preview preview, PreviewDragInfo info) {
        this.preview = preview;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preview.showItem(info, true);
    }

}
