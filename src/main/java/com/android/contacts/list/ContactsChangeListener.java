/*
 * Callback ContactsChangeNotifier invokes on the main thread when the app's contacts provider
 * reports a change.
 */
package com.android.contacts.list;

/**
 * Told when the app's contacts change.
 */
public interface ContactsChangeListener {
    void onDataChanged();
}
