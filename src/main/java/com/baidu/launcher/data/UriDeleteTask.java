package com.baidu.launcher.data;

import android.net.Uri;

/**
 * Deletes every row the given uri selects from the content resolver of the executor's context.
 */
class UriDeleteTask implements Runnable {
    final DataExecutor executor;
    final Uri uri;

    UriDeleteTask(DataExecutor executor, Uri uri) {
        this.executor = executor;
        this.uri = uri;
    }

    @Override
    public void run() {
        executor.context.getContentResolver().delete(uri, null, null);
    }
}
