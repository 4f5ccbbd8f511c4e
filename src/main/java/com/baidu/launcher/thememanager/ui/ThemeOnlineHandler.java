/*
 * Runs download work on the thread that owns this handler, for messages sent by the online
 * fragment. For what 0, the message carries a ThemeOnlineInfo, and a download is registered under
 * the theme's title, with a file name derived from its URL. For what 1, the message carries a
 * theme URL, and that download is cancelled if a task exists. Other message codes are ignored.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.Handler;
import android.os.Message;

import com.baidu.launcher.thememanager.model.ThemeOnlineInfo;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

/**
 * handles messages that add or cancel theme downloads
 */
public final class ThemeOnlineHandler extends Handler {
    final ThemeOnlineFragment fragment;

    public ThemeOnlineHandler(final ThemeOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // add download task
            case 0:
                // The cast expects a ThemeOnlineInfo; any other object in msg.obj throws a
                // ClassCastException.
                final ThemeOnlineInfo info = (ThemeOnlineInfo) msg.obj;
                final String theMeUrl = info.getThemeUrl();
                String title = info.getTitle();
                String version = info.getVersion();
                String key = title + version;
                String fileName = ThemeUtils2
                        .getThemeFileName(theMeUrl);
                DownloadStateHelper.addIconDownload(fragment.context, title, fileName, theMeUrl);
                break;
            // cancel a downloading task
            case 1:
                // The URL is looked up as a "theme/ICON" download, so this call finds only tasks
                // registered that way.
                long taskId = DownloadStateHelper.getDownloadId(fragment.getActivity()
                        .getApplicationContext(), (String) msg.obj,
                        "theme/ICON");

                // With no task found, the reporter's progress for the URL is set to status 2 with
                // zero values, and the list is refreshed so the item shows that state.
                if (taskId == -1) {
                    DownloadProgressReporter
                            .getInstance().setProgress((String) msg.obj,
                                    2, 0, 0);
                    fragment.refresh();
                } else {
                    DownloadStateHelper.cancelDownload(fragment.getActivity()
                            .getApplicationContext(), taskId, false);
                }
                break;
            default:
                break;
        }
    }
}
