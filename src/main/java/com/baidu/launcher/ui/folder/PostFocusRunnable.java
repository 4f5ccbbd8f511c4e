/*
 * Posted by TitleFocusListener on the fill folder's handler when the title gains focus; it calls
 * showKeyboard on that folder.
 */
package com.baidu.launcher.ui.folder;

class PostFocusRunnable implements Runnable {
    final TitleFocusListener titleListener;

    PostFocusRunnable(TitleFocusListener titleListener) {
        this.titleListener = titleListener;
    }

    @Override
    public void run() {
        titleListener.folder.showKeyboard();
    }
}
