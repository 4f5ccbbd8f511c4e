/*
 * Closes the download manager screen when its back area is tapped, by finishing the activity.
 */
package com.baidu.launcher.operation;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final DownloadManagerActivity activity;

    BackClickListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
