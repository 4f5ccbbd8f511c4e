/*
 * Callback interface with three argument-free notifications; implementers learn only when each
 * phase occurs, never what changed.
 */
package com.android.providers.contacts;

/**
 * Told by ContactsProvider2 when its first sync with the phone's contacts starts, changes and
 * finishes.
 */
public interface ContactsSyncListener {
    void onSyncStarted();
    void onSyncChanged();
    void onSyncFinished();
}
