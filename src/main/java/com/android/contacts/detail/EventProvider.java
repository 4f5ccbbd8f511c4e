/*
 * A quick fix that never applies: isApplicable always returns false, the title is empty and
 * execute does nothing.
 */
package com.android.contacts.detail;

/**
 * Birthdays and other events offer no quick fix of their own here: the phone provider comes
 * first and there is no event editor to open.
 */
class EventProvider extends DetailProvider {
    final ContactDetailFragment fragment;

    EventProvider(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    boolean isApplicable() {
        return false;
    }

    @Override
    CharSequence getTitle() {
        return "";
    }

    @Override
    void execute() {
    }
}
