/*
 * Runs when the delete dialog is confirmed. It picks the where clause from deleteLocked, marks
 * threads as being deleted, then queues asynchronous deletes on the handler: one per thread id, or
 * one for all threads. Each delete carries token 1801, which is also set on a DataQueryHandler,
 * and the thread id or null as its cookie.
 */
package com.android.mms.ui;

import android.content.AsyncQueryHandler;
import android.content.ContentUris;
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

    /**
     * Each thread goes with its own delete (its id the cookie), so that the handler hears of each
     * one, as a progress over the threads counts them; all threads go with one delete.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null where clause deletes locked messages too. Otherwise only rows with locked = 0 are
        // deleted, so the locked ones are left.
        String where = deleteLocked ? null : "locked = 0";
        if (handler instanceof DataQueryHandler) {
            ((DataQueryHandler) handler).setToken(DELETE_CONVERSATION_TOKEN);
        }
        synchronized (Conversation.deletingThreadsLock) {
            // Raised under its lock before any delete is queued.
            Conversation.deletingThreads = true;
        }
        if (threadIds == null) {
            handler.startDelete(DELETE_CONVERSATION_TOKEN, null, Conversation.ALL_THREADS_URI, where, null);
        } else {
            for (Long id : threadIds) {
                handler.startDelete(DELETE_CONVERSATION_TOKEN, id,
                        ContentUris.withAppendedId(Conversation.ALL_THREADS_URI, id), where, null);
            }
        }
        // The dialog closes at once, and the deletes finish later on the handler.
        dialog.dismiss();
    }
}
