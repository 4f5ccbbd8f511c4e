/*
 * Switches the dialog's select pane to apps mode when the double-click type is 1, and to shortcuts
 * mode for any other type.
 */
package com.baidu.launcher.ui.homeview;

class DoubleClickSelectRunnable implements Runnable {
    final DoubleClickSelectDialog dialog;

    DoubleClickSelectRunnable(DoubleClickSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.doubleClickType == 1) {
            dialog.selectPane.setMode(DoubleClickSelectView.MODE_APPS, true);
        } else {
            dialog.selectPane.setMode(DoubleClickSelectView.MODE_SHORTCUTS, true);
        }
    }
}
