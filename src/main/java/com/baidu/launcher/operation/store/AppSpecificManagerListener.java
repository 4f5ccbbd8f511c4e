/*
 * Opens DownloadManagerActivity from AppSpecificActivity through an explicit intent. The detail
 * screen is not finished, so it stays on the back stack below it.
 */
package com.baidu.launcher.operation.store;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.operation.DownloadManagerActivity;

class AppSpecificManagerListener implements View.OnClickListener {
    final AppSpecificActivity activity;

    AppSpecificManagerListener(final AppSpecificActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, DownloadManagerActivity.class);
        activity.startActivity(intent);
    }
}
