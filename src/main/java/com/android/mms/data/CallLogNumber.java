/*
 * Keeps one shared entry per address and fills in the matching contact's id and name from a phone
 * filter query, run either on the caller's thread or on a new background thread. A fresh entry
 * starts with id -1 and no name, so readers see the raw number until its load finishes. When a
 * load changes the id or name, every registered DataChangeListener is called with the entry, on
 * the thread that ran the load. The static cache map and listener set are each guarded by locking
 * on themselves.
 */
package com.android.mms.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.PhoneFilter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * One address of a message thread with the contact it belongs to, in the app's own contacts.
 * Numbers are cached by address; the listeners hear when a number's contact has been looked up.
 */
public class CallLogNumber {
    private static final HashMap<String, CallLogNumber> sCache = new HashMap<String, CallLogNumber>();
    private static final HashSet<DataChangeListener> sListeners = new HashSet<DataChangeListener>();

    private final String number;
    private String contactName;
    private long contactId = -1;

    private CallLogNumber(String number) {
        this.number = number;
    }

    /** The cached entry of the address; a new one is looked up at once when canBlock, else in the background. */
    public static CallLogNumber get(String number, boolean canBlock) {
        CallLogNumber entry;
        // The entry is cached under the lock before its lookup, so concurrent callers for the same
        // address share one entry and only the first starts a load.
        synchronized (sCache) {
            entry = sCache.get(number);
            if (entry != null) {
                return entry;
            }
            entry = new CallLogNumber(number);
            sCache.put(number, entry);
        }
        if (canBlock) {
            entry.load();
        } else {
            // The entry is returned before this thread finishes; callers learn of the contact
            // through the listeners.
            new Thread(new LoadRunnable(entry), "CallLogNumber.load").start();
        }
        return entry;
    }

    private static Context context() {
        ContactsApplication app = ContactsApplication.getInstance();
        return app == null ? null : app.getContext();
    }

    /** Reads the contact whose phone matches the number; listeners hear of a change. */
    void load() {
        Context context = context();
        // No context or an empty number leaves the entry without a contact and tells no listener.
        if (context == null || TextUtils.isEmpty(number)) {
            return;
        }
        Cursor c = context.getContentResolver().query(Uri.withAppendedPath(PhoneFilter.CONTENT_FILTER_URI,
                Uri.encode(number)), new String[] { "_id", "display_name" }, null, null, null);
        if (c == null) {
            return;
        }
        String name = null;
        long id = -1;
        try {
            // Only the first matching row counts; with no row, id stays -1 and name null, which
            // clears an earlier match.
            if (c.moveToFirst()) {
                id = c.getLong(0);
                name = c.getString(1);
            }
        } finally {
            c.close();
        }
        // Compared before the fields are written, so listeners run only when the lookup gives a
        // new id or name, e.g. a first load moving the id from -1 to 42.
        boolean changed = id != contactId || !TextUtils.equals(name, contactName);
        synchronized (this) {
            contactId = id;
            contactName = name;
        }
        if (changed) {
            DataChangeListener[] listeners;
            synchronized (sListeners) {
                // Listeners are copied under the lock and called outside it, so a listener may add
                // or remove listeners while being called.
                listeners = sListeners.toArray(new DataChangeListener[sListeners.size()]);
            }
            for (DataChangeListener l : listeners) {
                l.onUpdate(this);
            }
        }
    }

    public String getNumber() {
        return number;
    }

    /** The contact's name, or the number when it is no contact's. */
    public synchronized String getName() {
        return TextUtils.isEmpty(contactName) ? number : contactName;
    }

    /** The address when it is an e-mail address rather than a phone number, else null. */
    public String getEmailAddress() {
        return com.tordarex.lite.provider.MmsContentUris.isEmailAddress(number) ? number : null;
    }

    public String getDisplayName() {
        return getName();
    }

    public synchronized String getContactName() {
        return contactName;
    }

    public synchronized boolean isInContacts() {
        // Ids of 0 and below, including the -1 of no match, count as not in contacts.
        return contactId > 0;
    }

    public synchronized Uri getContactUri() {
        return contactId > 0 ? ContentUris.withAppendedId(ContactShareUri.CONTENT_URI, contactId) : null;
    }

    public void removeFromCache() {
        synchronized (sCache) {
            sCache.remove(number);
        }
    }

    public static void addListener(DataChangeListener listener) {
        synchronized (sListeners) {
            sListeners.add(listener);
        }
    }

    public static void removeListener(DataChangeListener listener) {
        synchronized (sListeners) {
            sListeners.remove(listener);
        }
    }

    /** Looks every cached number up again in the background. */
    public static void reload() {
        CallLogNumber[] entries;
        synchronized (sCache) {
            // A snapshot lets the loads run without holding the cache lock; each entry gets its
            // own thread.
            entries = sCache.values().toArray(new CallLogNumber[sCache.size()]);
        }
        for (CallLogNumber entry : entries) {
            new Thread(new LoadRunnable(entry), "CallLogNumber.load").start();
        }
    }

    /** Forgets every cached number; they are looked up again when next asked for. */
    public static void rebuildCache(Context context) {
        synchronized (sCache) {
            // Entries already handed out keep their data; only later get calls create new ones.
            sCache.clear();
        }
    }

    public static void invalidate(Context context) {
        rebuildCache(context);
    }

    /** The view stops listening for its numbers' updates. */
    public static void unbindView(View view) {
        // Views that are not listeners are ignored.
        if (view instanceof DataChangeListener) {
            removeListener((DataChangeListener) view);
        }
    }

    @Override
    public String toString() {
        return getName();
    }

    static class LoadRunnable implements Runnable {
        final CallLogNumber entry;

        LoadRunnable(CallLogNumber entry) {
            this.entry = entry;
        }

        @Override
        public void run() {
            entry.load();
        }
    }
}
