/*
 * Callback that the number cache calls after a lookup changes an entry's contact.
 */
package com.android.mms.data;

/** Told when the contact behind a cached number has been loaded again. */
public interface DataChangeListener {
    void onUpdate(CallLogNumber number);
}
