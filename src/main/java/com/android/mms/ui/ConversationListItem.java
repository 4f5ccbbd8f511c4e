/*
 * Shows one thread. bind stores the Conversation, registers the row as a CallLogNumber listener
 * and draws it; unbind lets go of the conversation. Each contact update that concerns one of the
 * thread's recipients posts a redraw to the view's queue.
 */
package com.android.mms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.Conversation;
import com.android.mms.data.DataChangeListener;
import com.tordarex.contacts.R;

/**
 * One row of the thread list: the recipients' names, the last message, its date, the unread
 * count and whether a message has an attachment. It redraws when a recipient's contact has been
 * looked up.
 */
public class ConversationListItem extends LinearLayout implements DataChangeListener {
    private Conversation conversation;

    public ConversationListItem(Context context) {
        super(context);
    }

    public ConversationListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Conversation conv) {
        conversation = conv;
        CallLogNumber.addListener(this);
        refresh();
    }

    public void unbind() {
        CallLogNumber.unbindView(this);
        conversation = null;
    }

    public Conversation getConversation() {
        return conversation;
    }

    void refresh() {
        if (conversation == null) {
            return;
        }
        ((TextView) findViewById(R.id.from)).setText(conversation.getRecipients().join(", "));
        ((TextView) findViewById(R.id.subject)).setText(conversation.getSnippet());
        // Views are recycled, so every field is set both ways for each thread, shown or hidden.
        findViewById(R.id.attachment).setVisibility(conversation.hasAttachment() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.date)).setText(MessageUtils.formatTimeStamp(getContext(), conversation.getDate()));
        findViewById(R.id.draft).setVisibility(conversation.hasDraft() ? View.VISIBLE : View.GONE);
        TextView unread = (TextView) findViewById(R.id.avatar_unread_count);
        // The count is set even when it is hidden, so the view never keeps a previous thread's
        // number.
        unread.setVisibility(conversation.hasUnreadMessages() ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(conversation.getUnreadCount()));
    }

    @Override
    public void onUpdate(CallLogNumber number) {
        // Read once into a local, since unbind may clear the field between the check and the use.
        Conversation conv = conversation;
        if (conv != null && conv.getRecipients().contains(number)) {
            // Posted rather than drawn here, so the redraw runs on the view's own thread.
            post(new ListItemUpdateRunnable(this));
        }
    }
}
