/*
 * Toggles one item's selection, refreshes the count and action buttons, and recomputes the
 * activity's allSelected flag from the new selection.
 */
package com.baidu.mms.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.mms.ui.ConversationListAdapter;

/**
 * Handles item toggle messages (MESSAGE_ITEM_CLICK, obj a Long id) on the UI thread.
 */
class MsgListHandler extends Handler {
    final MsgListMultiActionActivity activity;

    MsgListHandler(MsgListMultiActionActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case ConversationListAdapter.MESSAGE_ITEM_CLICK: {
                activity.listAdapter.toggleSelected(((Long) message.obj).longValue());
                // The count is read after the toggle, so it already includes this click.
                int selectedCount = activity.getSelectedCount();
                activity.updateSelectedCount();
                activity.updateActionButtons();
                // All-selected needs a positive count equal to the adapter size: 5 of 5 gives
                // true, 4 of 5 false, and an empty list never counts as fully selected.
                if (selectedCount > 0 && selectedCount == activity.listAdapter.getCount()) {
                    activity.allSelected = true;
                } else {
                    activity.allSelected = false;
                }
                break;
            }
            default:
                Log.w("MsgListMultiActionActivity", "Unknown message: " + message.what);
                break;
        }
    }
}
