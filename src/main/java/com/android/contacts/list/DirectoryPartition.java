/*
 * Adds a directory id to the show-if-empty and header flags that the constructor passes to
 * BaseFlags.
 */
package com.android.contacts.list;

import com.tordarex.lite.common.BaseFlags;

/**
 * The part of a contact list that one directory fills: whether it shows while empty, whether it
 * has a header, and the directory it is loaded from.
 */
public class DirectoryPartition extends BaseFlags {
    /**
     * Stays 0 until setDirectoryId is called.
     */
    private long mDirectoryId;

    public DirectoryPartition(boolean showIfEmpty, boolean hasHeader) {
        super(showIfEmpty, hasHeader);
    }

    public long getDirectoryId() {
        return mDirectoryId;
    }

    public void setDirectoryId(long directoryId) {
        mDirectoryId = directoryId;
    }
}
