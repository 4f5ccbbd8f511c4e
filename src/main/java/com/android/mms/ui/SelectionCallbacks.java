/*
 * Two notices a list adapter sends its owner, each passing along the adapter that changed.
 */
package com.android.mms.ui;

/**
 * Callbacks of a message list adapter: its data set changed, or the stored content behind it did.
 */
public interface SelectionCallbacks {
    void onDataSetChanged(ConversationListAdapter adapter);

    void onContentChanged(ConversationListAdapter adapter);
}
