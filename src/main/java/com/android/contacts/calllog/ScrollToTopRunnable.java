/*
 * Once the call log list has updated, this smoothly scrolls the given list view back to its first
 * row, position 0.
 */
package com.android.contacts.calllog;

import android.widget.ListView;

/**
 * Scrolls the call log list back to its top once it has updated.
 */
class ScrollToTopRunnable implements Runnable {
    final CallLogFragment fragment;
    final ListView listView;

    ScrollToTopRunnable(CallLogFragment fragment, ListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.smoothScrollToPosition(0);
    }
}
