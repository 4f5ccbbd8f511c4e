/*
 * Relays conversation list adapter callbacks to a multi-action message fragment. A data set change
 * only sets the fragment's pending mark-read flag. A content change logs and asks the fragment to
 * post a refresh.
 */
package com.baidu.mms.ui.fragment;

import android.util.Log;

import com.android.mms.ui.ConversationListAdapter;
import com.android.mms.ui.SelectionCallbacks;

class ContentChangeListener implements SelectionCallbacks {
    final MsgListMultiActionFragment fragment;

    ContentChangeListener(final MsgListMultiActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataSetChanged(final ConversationListAdapter adapter) {
        // Only the flag is set here; the mark-read step runs wherever the fragment reads
        // pendingMarkRead.
        this.fragment.pendingMarkRead = true;
    }

    @Override
    public void onContentChanged(final ConversationListAdapter adapter) {
        Log.d("MsgListMultiActionFragment", "MessageListAdapter.OnDataSetChangedListener.onContentChanged");
        this.fragment.postRefresh();
    }
}
