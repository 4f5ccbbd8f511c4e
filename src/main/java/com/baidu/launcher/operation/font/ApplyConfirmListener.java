/*
 * Handles the OK button of the font apply confirmation dialog. It applies the chosen downloaded
 * font item through FontUtils, using the held activity as the context.
 */
package com.baidu.launcher.operation.font;

import android.content.DialogInterface;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;

class ApplyConfirmListener implements DialogInterface.OnClickListener {

    final FontApplyActivity activity;
    final AppDownloadItem item;

    ApplyConfirmListener(FontApplyActivity activity, AppDownloadItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FontUtils.applyFont(activity, item);
    }
}
