/*
 * Immutable result of ContactsIntentResolver, holding one request mode.
 */
package com.android.contacts.list;

/**
 * What a screen of the contacts was asked for: a pick of contacts (60) or of phone numbers (90),
 * or nothing it can serve.
 */
public class ContactsRequest {
    public static final int ACTION_PICK_CONTACT = 60;
    public static final int ACTION_PICK_PHONE = 90;

    private final int mRequestMode;

    public ContactsRequest(int requestMode) {
        mRequestMode = requestMode;
    }

    public boolean isValid() {
        // Mode 0 is what ContactsIntentResolver gives for actions it can't serve.
        return mRequestMode != 0;
    }

    public int getRequestMode() {
        return mRequestMode;
    }
}
