package com.baidu.launcher.data;

import android.net.Uri;

/**
 * Deletes every row the given uri selects from the content resolver of the launcher's context.
 */
class UriDeleteTask implements Runnable {
    final DataExecutor launcher;
    final Uri uri;

    UriDeleteTask(DataExecutor launcher, Uri uri) {
        this.launcher = launcher;
        this.uri = uri;
    }

    @Override
    public void run() {
        launcher.context.getContentResolver().delete(uri, null, null);
    }
}
