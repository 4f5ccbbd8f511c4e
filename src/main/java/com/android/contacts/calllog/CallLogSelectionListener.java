package com.android.contacts.calllog;

/**
 * Told by CallLogAdapter when its rows change and when a row's SIM is picked.
 */
public interface CallLogSelectionListener {
    default void onCountChanged(int count) {
    }

    default void onSimSelected(int simIndex) {
    }
}
