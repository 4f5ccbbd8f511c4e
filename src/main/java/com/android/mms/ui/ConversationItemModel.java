/*
 * Supplies the thread list's rows from a cursor of threads. Each row view is inflated once and
 * rebound to the Conversation read from the cursor's current row. Rows moved to the recycle heap
 * are unbound. A change to the stored threads goes to the ItemSelectionListener, and is not
 * requeried here.
 */
package com.android.mms.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;

import com.android.mms.data.Conversation;
import com.tordarex.contacts.R;

/**
 * The thread list's adapter over a cursor of threads (Conversation's columns). When the threads
 * change in the store it tells its listener, which loads the list again.
 */
public class ConversationItemModel extends CursorAdapter implements AbsListView.RecyclerListener {
    private final LayoutInflater inflater;
    private ItemSelectionListener listener;
    private boolean hasNotifications;

    public ConversationItemModel(Context context, Cursor cursor) {
        // Auto-requery is off, so a content change reaches onContentChanged, which leaves the
        // reload to the listener.
        super(context, cursor, false);
        inflater = LayoutInflater.from(context);
    }

    public void setItemSelectionListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    /** Whether the list has the notification-threads row above it. */
    public void setHasNotifications(boolean hasNotifications) {
        this.hasNotifications = hasNotifications;
    }

    public boolean hasNotifications() {
        return hasNotifications;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.conversation_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((ConversationListItem) view).bind(Conversation.from(context, cursor));
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // Unbinding clears the row's conversation, so a later contact update or refresh of the
        // scrapped row does nothing.
        if (view instanceof ConversationListItem) {
            ((ConversationListItem) view).unbind();
        }
    }

    @Override
    protected void onContentChanged() {
        // Skipped when there is no listener or when the cursor is gone or closed, so a list that
        // has been shut down is not reloaded.
        if (listener != null && getCursor() != null && !getCursor().isClosed()) {
            listener.onItemSelected(this);
        }
    }
}
