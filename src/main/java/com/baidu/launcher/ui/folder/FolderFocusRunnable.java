/*
 * Posted by FolderNameFocusListener when the title field gains focus; it calls the folder's
 * showKeyboard.
 */
package com.baidu.launcher.ui.folder;

class FolderFocusRunnable implements Runnable {
    final FolderNameFocusListener listener;

    FolderFocusRunnable(FolderNameFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.folder.showKeyboard();
    }
}
