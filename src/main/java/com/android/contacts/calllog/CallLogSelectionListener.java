package com.android.contacts.calllog;

/**
 * Told by CallLogAdapter when its rows change and when a row's SIM is picked; asked which rows
 * are ticked.
 */
public interface CallLogSelectionListener {
    default void onCountChanged(int count) {
    }

    default void onSimSelected(int simIndex) {
    }

    /** Whether the item starting at the cursor position is ticked for deletion. */
    default boolean isItemChecked(int cursorPosition) {
        return false;
    }
}
