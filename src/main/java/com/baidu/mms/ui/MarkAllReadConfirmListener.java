/*
 * Marks every conversation read through Conversation on any click;
 * NotificationConversationsActivity attaches it only to its confirming button.
 */
package com.baidu.mms.ui;

import android.content.DialogInterface;

import com.android.mms.data.Conversation;

class MarkAllReadConfirmListener implements DialogInterface.OnClickListener {
    final NotificationConversationsActivity activity;
    MarkAllReadConfirmListener(NotificationConversationsActivity activity) {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int whichButton) {
        Conversation.markAllConversationsAsRead(activity);
    }
}
