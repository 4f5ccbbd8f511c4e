/*
 * Callback through which the grouper reports item runs to the adapter.
 */
package com.android.contacts.calllog;

/**
 * Told by CallLogGrouper of each run of adjacent rows that shows as one item.
 */
interface ItemSelectionListener {
    void addGroup(int cursorPosition, int size, boolean expanded);
}
