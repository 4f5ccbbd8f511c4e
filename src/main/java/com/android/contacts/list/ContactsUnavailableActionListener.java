package com.android.contacts.list;

/**
 * The buttons of the contacts-unavailable screen.
 */
public interface ContactsUnavailableActionListener {
    /** Open the contacts anyway. */
    void onViewContactsAction();

    /** Show the SIM's contacts in the list. */
    void onShowSimContactsAction();
}
