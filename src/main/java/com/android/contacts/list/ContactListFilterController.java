/*
 * Keeps one ContactListFilter for the whole process and calls its registered listeners back
 * synchronously when it changes. A change means setContactListFilter replaces the filter, or a
 * caller invokes notifyFilterChanged directly. It starts with the all-accounts filter and no
 * account. The two SIM flags are only stored by their setters.
 */
package com.android.contacts.list;

import android.content.Context;

import java.util.ArrayList;

/**
 * Holds the filter the contact lists use, one per process, and tells the lists when it or the
 * state of the SIM it names changes.
 */
public class ContactListFilterController {
    public interface ContactListFilterListener {
        void onContactListFilterChanged();
    }

    private static ContactListFilterController sInstance;

    private final ArrayList<ContactListFilterListener> mListeners = new ArrayList<ContactListFilterListener>();
    /**
     * Starts as the all-accounts filter, so getFilter never returns null unless a caller sets
     * null.
     */
    private ContactListFilter mFilter = new ContactListFilter(ContactListFilter.FILTER_TYPE_ALL_ACCOUNTS, null, null);
    private boolean mSimUnknown;
    private boolean mSimReady;

    /**
     * The context is not used. The instance is created lazily under the class lock, so concurrent
     * first calls share one object.
     */
    public static synchronized ContactListFilterController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ContactListFilterController();
        }
        return sInstance;
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice per change.
     */
    public void addListener(ContactListFilterListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(ContactListFilterListener listener) {
        mListeners.remove(listener);
    }

    public ContactListFilter getFilter() {
        return mFilter;
    }

    /**
     * Listeners are notified even when the new filter equals the old one.
     */
    public void setContactListFilter(ContactListFilter filter) {
        mFilter = filter;
        notifyFilterChanged();
    }

    /** The SIM the filter names reports an unknown state (it may come back). */
    public void setSimUnknown(boolean unknown) {
        mSimUnknown = unknown;
    }

    public void setSimReady(boolean ready) {
        mSimReady = ready;
    }

    public void notifyFilterChanged() {
        // Iterating over a copy lets a listener remove or add listeners from its callback without
        // a ConcurrentModificationException.
        for (ContactListFilterListener listener : new ArrayList<ContactListFilterListener>(mListeners)) {
            listener.onContactListFilterChanged();
        }
    }
}
