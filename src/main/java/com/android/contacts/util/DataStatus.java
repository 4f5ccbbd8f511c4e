/*
 * Holds one presence value, fixed at construction, for a data row's owner.
 */
package com.android.contacts.util;

/**
 * The presence (available, away...) a data row's owner shows, as StatusUpdates gives it.
 */
public class DataStatus {
    private final int mPresence;

    public DataStatus(int presence) {
        mPresence = presence;
    }

    public int getPresence() {
        return mPresence;
    }
}
