/*
 * Treats the Enter key as a request to close the folder's editor by calling closeEditor(true), and
 * consumes the event. Every other key returns false, so the view handles it.
 */
package com.baidu.launcher.ui.folder;

import android.view.KeyEvent;
import android.view.View;

class FolderKeyListener implements View.OnKeyListener {
    final Folder folder;

    FolderKeyListener(Folder folder) {
        this.folder = folder;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            folder.closeEditor(true);
            handled = true;
        }
        return handled;
    }
}
