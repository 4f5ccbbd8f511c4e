/*
 * Positive-button handler for the download prompt: it asks the shared manager to start fetching
 * the search app package, unless the manager already reports a download in progress.
 */
package com.baidu.launcher.ui.widget.baidu.searchbar;

import android.content.Context;
import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {

    private final SearchAppManager manager;
    private final Context context;

    DownloadClickListener(SearchAppManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (!manager.downloading) {
            manager.startDownload(context);
        }
    }
}
