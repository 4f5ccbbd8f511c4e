/*
 * Holds, unchanged after construction, what one quick-contact row shows and does: its mimetype and
 * text, the intent a tap fires, and an optional second action with its icon and the icon's
 * description. Nothing checks the values, so whatever the constructor receives, null included,
 * comes back from the getters.
 */
package com.android.contacts.quickcontact;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One row of the quick-contact list: a number, address or other data of the contact, what a tap
 * does, and an optional second action (e.g. send a message to the number) with its icon.
 */
public class ContactEntry {
    private final String mMimeType;
    private final String mData;
    private final Intent mIntent;
    /**
     * Set alongside mAlternateIcon and mAlternateIconDescription for the second action; the
     * constructor does not require the three to agree.
     */
    private final Intent mAlternateIntent;
    private final Drawable mAlternateIcon;
    private final String mAlternateIconDescription;

    public ContactEntry(String mimeType, String data, Intent intent, Intent alternateIntent,
            Drawable alternateIcon, String alternateIconDescription) {
        mMimeType = mimeType;
        mData = data;
        mIntent = intent;
        mAlternateIntent = alternateIntent;
        mAlternateIcon = alternateIcon;
        mAlternateIconDescription = alternateIconDescription;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public String getData() {
        return mData;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public Intent getAlternateIntent() {
        return mAlternateIntent;
    }

    public Drawable getAlternateIcon() {
        return mAlternateIcon;
    }

    public String getAlternateIconDescription() {
        return mAlternateIconDescription;
    }
}
