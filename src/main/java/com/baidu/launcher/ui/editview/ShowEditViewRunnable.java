/*
 * Deferred show step: only if the edit view is still visible, it starts the async app load and
 * selects the app tab.
 */
package com.baidu.launcher.ui.editview;

import android.view.View;

class ShowEditViewRunnable implements Runnable {
    final EditView editView;

    ShowEditViewRunnable(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void run() {
        if (editView.getVisibility() == View.VISIBLE) {
            editView.appsList.loadAppsAsync(true);
            editView.selectTab(editView.tabApp, true);
        }
    }

}
