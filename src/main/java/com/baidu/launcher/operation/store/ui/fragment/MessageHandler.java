package com.baidu.launcher.operation.store.ui.fragment;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final AppsListFragment fragment;
    MessageHandler(AppsListFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 101:
            fragment.loadListData();
            break;
        case 100:
            // Mark the data as loaded.
            fragment.loading = true;
            // Cancel displaying the error view because it is a successful loading.
            fragment.handler.removeMessages(102);
            fragment.setupList();
            break;
        case 104:
            fragment.loadBannerData();
            break;
        case 102:
            // Only show the error view if nothing has been loaded yet.
            if (!fragment.loading) {
                fragment.showOnlyView(fragment.errorView);
            }
            break;
        case 103:
            // Cancel all pending auto scroll action, we only want
            // one auto scroll task.
            removeMessages(103);
            fragment.pager.setCurrentItem(msg.arg1, true);
            // Pages run up to the adapter's fixed count of 1000; from there the next page is reset
            // to 500.
            if (msg.arg1 >= 1000) {
                msg.arg1 = 500;
            }
            fragment.autoScrollDelay = msg.arg1;
            fragment.sendDelayedMessage(msg.arg1 + 1);
            break;
        case 1010:
            if (fragment.adapter != null) {
                fragment.loadInBackground();
            }
            break;
        case 1050:
            // Case 1050 refreshes the states and then, with 1051, counts pageCount down; the
            // listener is added again only while pageCount stays above zero.
            fragment.refreshDownloadStates();
            // Falls through to re-register the listener.
        case 1051:
            fragment.pageCount--;
            if (fragment.pageCount > 0) {
                fragment.downloadManager.addListener(fragment);
            }
            break;
        default:
            break;
        }
    }
}
