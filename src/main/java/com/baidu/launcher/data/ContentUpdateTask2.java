/*
 * Runnable that applies a ContentValues update to one content URI through the owner's content
 * resolver, with no selection, so every row the URI addresses is updated.
 */
package com.baidu.launcher.data;

import android.content.ContentValues;
import android.net.Uri;

/** Asynchronous content updating task. */
class ContentUpdateTask2 implements Runnable {

    final Uri uri;
    final ContentValues values;
    final DataExecutor owner;

    ContentUpdateTask2(DataExecutor owner, Uri uri, ContentValues values) {
        this.owner = owner;
        this.uri = uri;
        this.values = values;
    }

    @Override
    public void run() {
        owner.context.getContentResolver().update(uri, values, null, null);
    }
}
