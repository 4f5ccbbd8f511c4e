/*
 * Closes AppDownloadSpecActivity when the view it is attached to is clicked, by calling finish()
 * on the activity given to the constructor.
 */
package com.baidu.launcher.operation.store;

import android.view.View;

class AppDownloadSpecFinishListener implements View.OnClickListener {
    final AppDownloadSpecActivity activity;

    AppDownloadSpecFinishListener(final AppDownloadSpecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
