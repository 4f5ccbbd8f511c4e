/*
 * Queries a uri off the main thread, then hands the resulting cursor to an OriginDeleteThread,
 * which reads it, deletes and closes it.
 */
package com.android.contacts.sync;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

final class QueryUriTask extends AsyncTask {

    final ContentResolver resolver;

    final Uri uri;

    QueryUriTask(ContentResolver resolver, Uri uri) {
        super();
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return resolver.query(uri, null, null, null, null);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        Cursor cursor = (Cursor)result;
        // onPostExecute runs on the main thread, so the deletes move to another thread; a null
        // cursor is allowed there.
        new OriginDeleteThread(this, cursor).start();
    }

}
