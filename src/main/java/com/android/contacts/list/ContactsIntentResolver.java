/*
 * Turns the action and resolved MIME type of an intent into a ContactsRequest mode. Actions it
 * doesn't recognise give mode 0, which ContactsRequest.isValid treats as invalid.
 */
package com.android.contacts.list;

import android.app.Activity;
import android.content.Intent;

/**
 * Reads the request out of the intent a contacts screen was started with: a pick (PICK or
 * GET_CONTENT, or the dialer's GET_CONTENT_PRIVATE) of phone numbers or of contacts.
 */
public class ContactsIntentResolver {
    private final Activity mContext;

    public ContactsIntentResolver(Activity context) {
        mContext = context;
    }

    public ContactsRequest resolveIntent(Intent intent) {
        String action = intent.getAction();
        // The type is the intent's explicit type or the one the content resolver reports for its
        // data uri. It may be null.
        String type = intent.resolveType(mContext);
        int mode = 0;
        if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                || "android.intent.action.GET_CONTENT_PRIVATE".equals(action)) {
            // Only a type ending in "/phone_v2" asks for phone numbers. A null or any other type
            // falls back to picking contacts.
            mode = type != null && type.endsWith("/phone_v2") ? ContactsRequest.ACTION_PICK_PHONE
                    : ContactsRequest.ACTION_PICK_CONTACT;
        }
        return new ContactsRequest(mode);
    }
}
