/*
 * Runs the download screen's message codes on the main looper. It refreshes the adapter, builds
 * the list view, or asks the download manager to sync again.
 */
package com.baidu.launcher.operation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DownloadMessageHandler extends Handler {

    final DownloadManagerActivity activity;

    DownloadMessageHandler(DownloadManagerActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // data changed: refresh the list
        case 1052: {
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            break;
        }
        // tasks loaded: build the list
        case 1050: {
            DownloadManagerActivity.showListView(activity, true);
            break;
        }
        // sync again while retries remain
        case 1051: {
            // Pre-decrement with remainingRetries starting at 3: the first 1051 gives 2 and
            // resyncs, the second gives 1 and resyncs, and the third gives 0 and stops, so at most
            // two resyncs happen.
            if (--activity.remainingRetries > 0) {
                activity.downloadManager.syncTasks(activity.handler);
            }
            break;
        }
        default:
            break;
        }
    }
}
