/*
 * Runnable that refreshes one conversation list item when run, so the refresh can be posted to a
 * handler and done later.
 */
package com.android.mms.ui;

class ListItemUpdateRunnable implements Runnable {
    final ConversationListItem item;

    ListItemUpdateRunnable(ConversationListItem conversationListItem) {
        item = conversationListItem;
    }

    @Override
    public void run() {
        item.refresh();
    }
}
