/*
 * Completion handler for the message multi-select screen, routed by token. Query 9527 loads the
 * current thread's messages, 9720 checks selected messages against returned rows before asking to
 * delete them, and 1802 does a row check for whole threads. Delete 1801 closes the screen after a
 * thread delete, while 9700 counts message deletes until the progress bar fills or the delete was
 * cancelled, then refreshes notifications and returns a result.
 */
package com.baidu.mms.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.android.mms.transaction.MessagingNotification;
import com.android.mms.ui.ConversationListAdapter;
import com.android.mms.ui.ConversationLoadTask;
import com.android.mms.ui.MessageUtils;

import java.util.ArrayList;

final class MsgListQueryHandler extends ProgressQueryHandler {
    final MsgListMultiActionActivity activity;

    public MsgListQueryHandler(MsgListMultiActionActivity activity, ContentResolver resolver) {
        super(resolver);
        this.activity = activity;
    }

    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // Tokens not listed here fall through with no action.
        switch (token) {
        case 9527:
            if(cursor == null) {
                Log.w("MsgListMultiActionActivity","onQueryComplete, cursor is null.");
                return;
            }
            // The cookie is the Long queryThreadId that MsgListQueryRunnable passed to startQuery.
            long threadId = (Long) cookie;
            // A result for a thread other than the current conversation's is dropped and the query
            // rerun for the current one.
            if (threadId != activity.conversation.getThreadId()) {
                MsgListMultiActionActivity.log((new StringBuilder())
                    .append("onQueryComplete: msg history query result is for threadId ")
                    .append(threadId).append(", but mConversation has threadId ")
                    .append(activity.conversation.getThreadId()).append(" starting a new query").toString());
                activity.startQuery();
            } else {
                activity.listAdapter.changeCursor(cursor);
                // Marking as read is unblocked only once the list holds the new data.
                activity.conversation.setMarkAsReadBlocked(false);
                activity.refreshViews();
                activity.restoreListPosition();
            }
        break;

        case 9720:
            ArrayList list = (ArrayList) cookie;
            // Despite its name, the flag turns true as soon as any row matches any selected item
            // on both message id and transport type; a packed id for message 7 over sms matches a
            // row with _id 7 and transport_type sms, not one with mms.
            boolean allThreadsLocked = false;
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long messageId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        String transportType = cursor.getString(cursor.getColumnIndexOrThrow("transport_type"));
                        for (Long threadId2 : (ArrayList<Long>) list) {
                            if (messageId == ConversationListAdapter.getMessageId(threadId2.longValue())
                                    && transportType.equals(ConversationListAdapter.getTransportType(threadId2.longValue()))) {
                                allThreadsLocked = true;
                                break;
                            }
                        }
                    }
                } finally {
                    // The cursor is closed even when getColumnIndexOrThrow throws for a missing
                    // column.
                    cursor.close();
                }
            }
            // The listener gets the same list and this query handler, whose 9700 completions its
            // deletes produce.
            MsgListMultiActionActivity.confirmDeleteMessages(new MsgDeleteConfirmListener(activity, list, activity.queryHandler),
                    list, allThreadsLocked, activity);
        break;

        case 1802: {
           ArrayList threadIdsToDelete = (ArrayList) cookie;
           // Any row sets the locked flag, a null cursor counts as none, and the task starts with
           // deleteLocked false.
           boolean locked = (cursor != null) && (cursor.getCount() > 0);

           ConversationLoadTask deleteListener = new ConversationLoadTask(
                   threadIdsToDelete, false, activity.queryHandler,
                   activity);

           MessageUtils.confirmDeleteThreads(deleteListener, threadIdsToDelete,
                   locked, activity);

           if (cursor != null) {
               cursor.close();
           }
           break;
       }

        }
    }

    protected void onDeleteComplete(int token, Object cookie, int result) {
        Intent intent = new Intent();
        switch (token) {
            case 1801:
                // A thread delete finishes on its first completion, without the progress check
                // used for 9700, and reports delete_all true.
                MessagingNotification.updateNewMessageIndicator(activity, MessagingNotification.THREAD_NONE, false);
                activity.updateConversation();

                MessagingNotification.updateDownloadFailedNotification(activity);
                MessagingNotification.updateUnreadBadge(activity);

                intent.putExtra("delete_all", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            break;

            case 9700:
                Log.d("MsgListMultiActionActivity", (new StringBuilder())
                    .append("onDeleteComplete(): before update mConversation, ThreadId = ")
                    .append(activity.conversation.getThreadId()).toString());
                // Example: 3 selected ids set max 3, so the third completion finishes; after a
                // cancel, the next completion that arrives finishes instead.
                if (incrementProgress() || activity.isDeleteCancelled()) {
                    MessagingNotification.updateNewMessageIndicator(activity, MessagingNotification.THREAD_NONE, false);
                    activity.updateConversation();

                    MessagingNotification.updateDownloadFailedNotification(activity);
                    Log.d("MsgListMultiActionActivity", (new StringBuilder())
                        .append("onDeleteComplete(): MessageCount = ")
                        .append(activity.conversation.getMessageCount()).append(", ThreadId = ")
                        .append(activity.conversation.getThreadId()).toString());
                    MessagingNotification.updateUnreadBadge(activity);

                    intent.putExtra("delete_all", false);

                    dismissProgress();
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            break;
        }
        // Runs for every token, including 9700 completions that do not finish the activity.
        activity.overridePendingTransition(0, 0);
    }
}
