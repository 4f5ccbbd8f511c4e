/*
 * Opens DownloadManagerActivity from AppDownloadSpecActivity through an explicit intent. The spec
 * activity is not finished, so it stays below the new screen on the back stack.
 */
package com.baidu.launcher.operation.store;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.operation.DownloadManagerActivity;

class AppDownloadSpecManagerListener implements View.OnClickListener {
    final AppDownloadSpecActivity activity;

    AppDownloadSpecManagerListener(final AppDownloadSpecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, DownloadManagerActivity.class);
        activity.startActivity(intent);
    }
}
