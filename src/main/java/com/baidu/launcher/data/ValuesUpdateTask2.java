/*
 * Runnable that applies a ContentValues update to one content URI through the owner's content
 * resolver, passing no selection, so it updates every row the URI matches.
 */
package com.baidu.launcher.data;

import android.content.ContentValues;
import android.net.Uri;

/** Asynchronous content updating task. */
class ValuesUpdateTask2 implements Runnable {

    final Uri uri;
    final ContentValues values;
    final DataExecutor owner;

    ValuesUpdateTask2(DataExecutor owner, Uri uri, ContentValues values) {
        this.owner = owner;
        this.uri = uri;
        this.values = values;
    }

    @Override
    public void run() {
        owner.context.getContentResolver().update(uri, values, null, null);
    }
}
