/*
 * Cancel handler for the mobile-data download warning. It re-enables the download button that
 * DownloadClickListener disabled before showing the dialog, and starts no download. The listener
 * it stores is not read.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

class WarningCancelListener implements OnClickListener {
    final DownloadClickListener clickListener;
    final View view;

    WarningCancelListener(DownloadClickListener
            clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        view.setEnabled(true);
    }
}
