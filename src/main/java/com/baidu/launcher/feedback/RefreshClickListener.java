/*
 * Refresh button handler that posts message 101, rerunning the server update check on the
 * handler's thread.
 */
package com.baidu.launcher.feedback;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final CommonQuestionFragment fragment;

    RefreshClickListener(CommonQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handler.sendEmptyMessage(101);
    }
}
