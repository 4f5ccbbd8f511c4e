/*
 * Background loop that deletes each selected message through the activity with token 9700,
 * decoding transport type and message id from every packed id.
 */
package com.baidu.mms.ui;

import com.android.mms.ui.ConversationListAdapter;

class MsgDeleteThread extends Thread {
    final MsgDeleteConfirmListener listener;

    MsgDeleteThread(MsgDeleteConfirmListener listener) {
        this.listener = listener;
    }

    public void run() {
        for (Long packedId : listener.selectedIds) {
            // Cancellation is checked before each id; once set, not-yet-started 9700 operations
            // are cancelled and no further ids are sent.
            if (listener.activity.deleteCancelled) {
                listener.activity.queryHandler.cancelOperation(9700);
                break;
            }

            listener.activity.deleteMessage(listener.activity.queryHandler, 9700,
                    ConversationListAdapter.getTransportType(packedId.longValue()),
                    ConversationListAdapter.getMessageId(packedId.longValue()), listener.checked);
        }

    }
}
