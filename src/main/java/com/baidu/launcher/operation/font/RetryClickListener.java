/*
 * Retry handler: shows the progress view and posts message 101 to the fragment's handler, the same
 * message onResume uses to start loading.
 */
package com.baidu.launcher.operation.font;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final FontListFragment fragment;

    RetryClickListener(FontListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showOnlyView(fragment.progressLayout);
        fragment.handler.sendEmptyMessage(101);
    }
}
