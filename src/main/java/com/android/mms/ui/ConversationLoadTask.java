package com.android.mms.ui;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.DialogInterface;

import com.android.mms.data.Conversation;
import com.android.mms.data.DataQueryHandler;

import java.util.Collection;

/**
 * The confirmed delete of threads (all of them when the collection is null): their messages go,
 * the locked ones only when asked. The handler hears of it under token 1801.
 */
public class ConversationLoadTask implements DialogInterface.OnClickListener {
    static final int DELETE_CONVERSATION_TOKEN = 1801;

    private final Collection<Long> threadIds;
    private boolean deleteLocked;
    private final AsyncQueryHandler handler;
    final Context context;

    public ConversationLoadTask(Collection<Long> threadIds, boolean deleteLocked, AsyncQueryHandler handler,
            Context context) {
        this.threadIds = threadIds;
        this.deleteLocked = deleteLocked;
        this.handler = handler;
        this.context = context;
    }

    public void setDeleteLocked(boolean deleteLocked) {
        this.deleteLocked = deleteLocked;
    }

    public void setDeleteAll(boolean deleteLocked) {
        setDeleteLocked(deleteLocked);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuilder where = new StringBuilder(deleteLocked ? "1" : "locked = 0");
        String[] args = null;
        if (threadIds != null) {
            args = new String[threadIds.size()];
            where.append(" AND thread_id IN (");
            int i = 0;
            for (Long id : threadIds) {
                where.append(i == 0 ? "?" : ",?");
                args[i++] = String.valueOf(id);
            }
            where.append(")");
        }
        if (handler instanceof DataQueryHandler) {
            ((DataQueryHandler) handler).setToken(DELETE_CONVERSATION_TOKEN);
        }
        synchronized (Conversation.deletingThreadsLock) {
            Conversation.deletingThreads = true;
        }
        Object cookie = threadIds != null && threadIds.size() == 1 ? threadIds.iterator().next() : null;
        handler.startDelete(DELETE_CONVERSATION_TOKEN, cookie, Conversation.ALL_THREADS_URI, where.toString(), args);
        dialog.dismiss();
    }
}
