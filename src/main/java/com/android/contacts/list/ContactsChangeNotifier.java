/*
 * A single content observer for the whole process, registered the first time getInstance is
 * called. When anything under the provider's base uri changes, it calls every registered
 * ContactsChangeListener. Listeners are kept without duplicates, and each change notifies a
 * snapshot of them.
 */
package com.android.contacts.list;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.tordarex.lite.provider.AuthorizeUri;

import java.util.ArrayList;

/**
 * Watches the app's contacts provider, one per process, and tells its listeners on the main
 * thread whenever any contact data changes.
 */
public class ContactsChangeNotifier extends ContentObserver {
    private static ContactsChangeNotifier sInstance;

    private final ArrayList<ContactsChangeListener> mListeners = new ArrayList<ContactsChangeListener>();

    private ContactsChangeNotifier() {
        // A handler on the main looper makes onChange, and so every listener callback, run on the
        // main thread.
        super(new Handler(Looper.getMainLooper()));
    }

    public static synchronized ContactsChangeNotifier getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ContactsChangeNotifier();
            // The observer is registered through the application context with descendants
            // included, so a change to any uri below the base uri triggers onChange.
            context.getApplicationContext().getContentResolver().registerContentObserver(AuthorizeUri.BASE_URI, true, sInstance);
        }
        return sInstance;
    }

    public synchronized void addListener(ContactsChangeListener listener) {
        // A listener already present is ignored, so it gets one callback per change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        ArrayList<ContactsChangeListener> listeners;
        // The list is copied under the lock and the callbacks run outside it, so a listener can
        // add listeners without deadlock or concurrent modification.
        synchronized (this) {
            listeners = new ArrayList<ContactsChangeListener>(mListeners);
        }
        for (ContactsChangeListener listener : listeners) {
            listener.onDataChanged();
        }
    }
}
