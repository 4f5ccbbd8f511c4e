package com.android.contacts.activities;

/**
 * What the contact detail host passes on to its fragments: key presses and data refreshes.
 */
public interface ContactDetailCallbacks {
    boolean handleKeyEvent(int keyCode);

    default void onDataRefresh() {
    }
}
