/*
 * Connects the fragment's LoaderManager to a loader that reads the contact at the uri given in
 * args. onCreateLoader marks the fragment as loading. The loader watches the whole contacts
 * authority and reloads on any change. onLoadFinished stores each result on the fragment, clears
 * the flag, tells the listener and rebuilds the options menu.
 */
package com.android.contacts.detail;

import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.android.contacts.model.ContactData;
import com.tordarex.lite.provider.AuthorizeUri;

/**
 * Loads the fragment's contact (args "contactUri") off the main thread, again whenever the
 * contacts provider changes, and hands each result to the fragment's listener.
 */
class ContactLoaderCallbacks implements LoaderManager.LoaderCallbacks<ContactData> {
    final ContactLoaderFragment fragment;

    ContactLoaderCallbacks(ContactLoaderFragment fragment) {
        this.fragment = fragment;
    }

    static class ContactLoader extends AsyncTaskLoader<ContactData> {
        private final Uri mUri;
        /**
         * The Handler is bound to the thread that builds the loader, so change notices arrive
         * there; onContentChanged starts a new load while the loader is started.
         */
        private final ContentObserver mObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                onContentChanged();
            }
        };

        ContactLoader(Context context, Uri uri) {
            super(context);
            mUri = uri;
        }

        @Override
        public ContactData loadInBackground() {
            return ContactData.load(getContext(), mUri);
        }

        @Override
        protected void onStartLoading() {
            getContext().getContentResolver().registerContentObserver(AuthorizeUri.AUTHORITY_URI, true, mObserver);
            // Loads on every start, even when a result already exists.
            forceLoad();
        }

        @Override
        protected void onReset() {
            // Unregistering on reset stops the provider from notifying a discarded loader.
            getContext().getContentResolver().unregisterContentObserver(mObserver);
        }
    }

    @Override
    public Loader<ContactData> onCreateLoader(int id, Bundle args) {
        fragment.isLoading = true;
        // args must carry the contact uri under "contactUri".
        return new ContactLoader(fragment.hostActivity, (Uri) args.getParcelable("contactUri"));
    }

    @Override
    public void onLoadFinished(Loader<ContactData> loader, ContactData data) {
        fragment.isLoading = false;
        fragment.contact = data;
        if (fragment.listener != null) {
            fragment.listener.onDetailsLoaded(data, fragment.isLoading);
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onLoaderReset(Loader<ContactData> loader) {
    }
}
