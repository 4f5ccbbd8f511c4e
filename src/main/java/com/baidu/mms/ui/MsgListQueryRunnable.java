/*
 * Starts the message query for the conversation URI with token 9527, queryThreadId as cookie, and
 * the dual-SIM projection when the device has two cards.
 */
package com.baidu.mms.ui;

import com.android.mms.ui.ConversationListAdapter;
import com.android.sim.DualSimSwitch;

class MsgListQueryRunnable implements Runnable {
    final MsgListMultiActionActivity activity;

    MsgListQueryRunnable(MsgListMultiActionActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.queryHandler.startQuery(9527, activity.queryThreadId, activity.conversation.getUri(), 
        DualSimSwitch.isDualCard ? ConversationListAdapter.DUAL_SIM_PROJECTION : ConversationListAdapter.PROJECTION, null, null, null);
    }
}
