/*
 * A quick fix for a loaded local contact with no phone numbers. It applies only when the fragment
 * has a contact that is not a directory entry and mPhoneNumbers is empty, and running it opens the
 * contact's editor with ACTION_EDIT.
 */
package com.android.contacts.detail;

import android.content.Intent;

import com.tordarex.contacts.R;

/**
 * A contact without a phone number is offered its editor, to add one.
 */
class PhoneProvider extends DetailProvider {
    final ContactDetailFragment fragment;

    PhoneProvider(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    boolean isApplicable() {
        return fragment.mContact != null && !fragment.mContact.isDirectoryEntry()
                && fragment.mPhoneNumbers.isEmpty();
    }

    @Override
    CharSequence getTitle() {
        return fragment.mContext.getString(R.string.menu_edit);
    }

    @Override
    void execute() {
        fragment.mContext.startActivity(new Intent(Intent.ACTION_EDIT, fragment.getContactUri()));
    }
}
