package com.baidu.mms.ui.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import com.android.mms.data.Conversation;

import java.util.HashMap;
import java.util.Map;

class MarkReadTask extends AsyncTask {
    final ConversationListFragment fragment;
    Map<Long, Integer> threadMessageCounts;

    public MarkReadTask(final ConversationListFragment fragment) {
        super();
        this.threadMessageCounts = null;
        this.fragment = fragment;
        this.threadMessageCounts = new HashMap<Long, Integer>();
    }

    private void updateUnreadCounts(final Cursor cursor) {
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    final long threadId = cursor.getLong(cursor.getColumnIndex("thread_id"));
                    if (this.threadMessageCounts.containsKey(threadId)) {
                        final int count = this.threadMessageCounts.get(threadId) + 1;
                        this.threadMessageCounts.put(threadId, count);
                    }
                    else {
                        this.threadMessageCounts.put(threadId, 1);
                    }
                }
            }
            finally {
                cursor.close();
            }
        }
        final Activity activity = this.fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            for (final Long threadId : this.threadMessageCounts.keySet()) {
                Conversation.get(activity, threadId, false).setUnreadCount(this.threadMessageCounts.get(threadId));
            }
        }
        this.threadMessageCounts.clear();
        this.threadMessageCounts = null;
    }

    protected Void processCursors(final Cursor... cursors) {
        if (cursors != null) {
            this.updateUnreadCounts(cursors[0]);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
    }

    protected void notifyAdapter(final Void result) {
        this.fragment.conversationAdapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(final Object[] array) {
        return this.processCursors((Cursor[])array);
    }

    @Override
    protected void onPostExecute(final Object o) {
        this.notifyAdapter((Void)o);
    }
}
