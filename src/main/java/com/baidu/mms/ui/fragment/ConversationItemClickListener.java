/*
 * Opens the conversation behind a clicked list row by turning the row's cursor into a Conversation
 * and passing its thread id to the fragment.
 */
package com.baidu.mms.ui.fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.android.mms.data.Conversation;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final ConversationListFragment fragment;

    ConversationItemClickListener(ConversationListFragment fragment) {
        
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // A position with no cursor behind it yields null, and the click is then ignored.
        Cursor cursor = (Cursor)fragment.listView.getItemAtPosition(position);
        if (cursor != null) {
            Conversation conversation = Conversation.from(fragment.getActivity(), cursor);
            long threadId = conversation.getThreadId();
            boolean isValidEntry;
            // The flag passed on is true for a group thread (more than one recipient) or an empty
            // thread; a one-to-one thread with messages gives false.
            if (conversation.getRecipients().size() > 1 || conversation.getMessageCount() == 0)
            {
                isValidEntry = true;
            } else
            {
                isValidEntry = false;
            }
            fragment.openConversation(threadId, isValidEntry);
        }
    }
}
