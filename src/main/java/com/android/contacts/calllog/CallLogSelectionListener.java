/*
 * Callback interface that CallLogAdapter uses when its rows change. Every method has an empty
 * default, so a listener overrides only what it needs; without an override, no item counts as
 * checked.
 */
package com.android.contacts.calllog;

/**
 * Told by CallLogAdapter when its rows change: their item count and their new missed calls; asked
 * which rows are ticked.
 */
public interface CallLogSelectionListener {
    /**
     * Receives the number of list items (runs of calls), not the number of rows.
     */
    default void onCountChanged(int count) {
    }

    /** The count of new missed calls (type 3, not yet seen) among the rows just taken. */
    default void onSimSelected(int simIndex) {
    }

    /** Whether the item starting at the cursor position is ticked for deletion. */
    default boolean isItemChecked(int cursorPosition) {
        return false;
    }
}
