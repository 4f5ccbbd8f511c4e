/*
 * Adapter callbacks for the message multi-select screen: a data-set change only raises the
 * activity's dataSetChanged flag, while a content change logs and reruns the message query.
 */
package com.baidu.mms.ui;

import android.util.Log;

import com.android.mms.ui.ConversationListAdapter;
import com.android.mms.ui.SelectionCallbacks;

class MsgListDataListener implements SelectionCallbacks {
    final MsgListMultiActionActivity activity;

    MsgListDataListener(MsgListMultiActionActivity activity) {
        this.activity = activity;
    }

    public void onDataSetChanged(ConversationListAdapter adapter) {
        activity.dataSetChanged = true;
    }

    public void onContentChanged(ConversationListAdapter adapter) {
        Log.d("MsgListMultiActionActivity", "MessageListAdapter.OnDataSetChangedListener.onContentChanged");
        activity.startQuery();
    }
}
