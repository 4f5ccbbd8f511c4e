/*
 * Dialog click handler that applies its item's font with the adapter's context. No constructor
 * sets the two fields, so both must be assigned before a click.
 */
package com.baidu.launcher.operation.font;

import android.content.DialogInterface;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;

class FontApplyDialogListener implements DialogInterface.OnClickListener {

    AppDownloadItem item;
    FontListAdapter adapter;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FontUtils.applyFont(adapter.context, item);
    }
}
