/*
 * Handles item-click messages for the multi-action message list. It toggles the selection of the
 * message id carried in the message, then refreshes the fragment's title, its select-all state and
 * its done menu, in that order.
 */
package com.baidu.mms.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.mms.ui.ConversationListAdapter;

class ItemClickHandler extends Handler {
    final MsgListMultiActionFragment fragment;

    ItemClickHandler(final MsgListMultiActionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case ConversationListAdapter.MESSAGE_ITEM_CLICK: {
                // message.obj must be a Long message id, or the cast fails.
                this.fragment.adapter.toggleSelected(((Long) message.obj).longValue());
                final int numOfSelected = this.fragment.getSelectedCount();
                // This log is written only when the "Mms:app" tag is loggable at DEBUG; it reports
                // whether the selection count equals the adapter's item count.
                if (Log.isLoggable("Mms:app", Log.DEBUG)) {
                    Log.d("MsgListMultiActionFragment", "MessageListItem ITEM_CLICK， numOfSelected" + numOfSelected + " isSelectedAll: " + (numOfSelected == this.fragment.adapter.getCount()));
                }
                this.fragment.updateTitleAndSelectAll();
                this.fragment.updateDoneMenu();
                break;
            }
            default: {
                // Any other message code is logged and ignored.
                Log.w("MsgListMultiActionFragment", "Unknown message: " + message.what);
                break;
            }
        }
    }
}
