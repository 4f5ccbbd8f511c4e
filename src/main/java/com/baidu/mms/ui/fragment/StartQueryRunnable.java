/*
 * Starts the fragment's message query for its current conversation. It uses the fixed token 9527,
 * passes the thread id as the second argument, and queries the conversation URI with null
 * selection, arguments and sort order.
 */
package com.baidu.mms.ui.fragment;

import com.android.mms.ui.ConversationListAdapter;
import com.android.sim.DualSimSwitch;

class StartQueryRunnable implements Runnable {
    final MsgListMultiActionFragment fragment;

    StartQueryRunnable(final MsgListMultiActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The dual-SIM projection is used when DualSimSwitch reports two cards, and the plain
        // projection otherwise.
        this.fragment.queryHandler.startQuery(9527, this.fragment.threadId, this.fragment.conversation.getUri(), DualSimSwitch.isDualCard ? ConversationListAdapter.DUAL_SIM_PROJECTION : ConversationListAdapter.PROJECTION, null, null, null);
    }
}
