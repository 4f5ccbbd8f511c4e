/*
 * Runs the application's startup work on a background thread. start() hands the task to
 * AsyncTask's shared pool, and doInBackground then loads the default preferences, prepares
 * PhotoPosition, queries the contact-share provider, and asks the application to refresh SIM state
 * and then the contact cache.
 */
package com.tordarex.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.android.contacts.model.PhotoPosition;
import com.tordarex.lite.provider.ContactShareUri;

class InitTask extends AsyncTask<Void, Integer, Void> {
    final ContactsApplication application;

    InitTask(ContactsApplication application) {
        this.application = application;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Context context = application.context;
        // The returned preferences are discarded, so this call is made only for its side effect.
        PreferenceManager.getDefaultSharedPreferences(context);
        PhotoPosition.prepare(context);

        final ContentResolver resolver = context.getContentResolver();
        // The returned type is discarded, so the call serves only to make the resolver reach the
        // provider behind ContactShareUri.
        resolver.getType(ContentUris.withAppendedId(ContactShareUri.CONTENT_URI, 1L));
        application.refreshSimState();
        application.refreshContactCache();

        return null;
    }

    public void start() {
        // The pool executor lets this run beside other AsyncTasks instead of queuing behind them;
        // an AsyncTask may be executed only once, so a second start() on the same instance throws.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

}
