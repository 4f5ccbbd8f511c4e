/*
 * Removes a font's download task when its delete button is tapped. FontListAdapter sets the item
 * as each delete button's tag, and removal goes through the adapter's download manager.
 */
package com.baidu.launcher.operation.font;

import android.view.View;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.DownloadItem;

class DeleteItemClickListener implements View.OnClickListener {

    final FontListAdapter adapter;

    DeleteItemClickListener(FontListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppDownloadItem item = (AppDownloadItem) v.getTag();
        adapter.downloadManager.removeTask((DownloadItem) item);
    }
}
