/*
 * Retries the list load when the error view is tapped.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    @Override
    public void onClick(View arg0) {
        // The progress bar is shown first, then message 101 makes the handler call loadListData.
        fragment.showOnlyView(fragment.progressBar);
        fragment.handler.sendEmptyMessage(101);
    }
    final AppsListFragment fragment;
    RetryClickListener(AppsListFragment fragment) {
        this.fragment = fragment;
    }
}
