/*
 * Receives quick contact list taps: the header, a primary action, and a secondary action flagged
 * by its source.
 */
package com.baidu.contacts.quickcontact;

import com.android.contacts.quickcontact.ContactEntry;

public interface QuickContactCallback {
    public void onHeaderClick();

    public void onPrimaryActionClick(ContactEntry entry);

    public void onSecondaryActionClick(ContactEntry entry, boolean fromSecondaryAction);
}
