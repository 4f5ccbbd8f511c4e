/*
 * Opens the download manager screen when the setting button on the font entry screen is tapped. It
 * uses an explicit intent started from the held activity.
 */
package com.baidu.launcher.operation.font;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.operation.DownloadManagerActivity;

class DownloadManagerClickListener implements View.OnClickListener {

    final FontActivity activity;

    DownloadManagerClickListener(FontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, DownloadManagerActivity.class);
        activity.startActivity(intent);
    }
}
