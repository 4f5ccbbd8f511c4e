/*
 * Holder sent in a Message with a looked-up number, its name and the lookup time.
 */
package com.android.contacts.dialpad;

public final class LookupResult {
    public String displayName = null;

    public String number = null;

    public long timestamp = 0;

    protected LookupResult() {
    }
}
