/*
 * Handles the asynchronous deletes and queries for the multi-select message screen, and carries
 * the delete progress dialog. Each message deleted with token 9700 advances the progress, and
 * shared cleanup runs once the count is complete or the delete is cancelled. Query tokens 9720 and
 * 1802 check the selection for locked items before a confirmation dialog is shown, and token 9527
 * loads the message history into the adapter. Completions with tokens not listed here are ignored.
 */
package com.baidu.mms.ui.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.android.mms.transaction.MessagingNotification;
import com.android.mms.ui.ConversationListAdapter;
import com.android.mms.ui.ConversationLoadTask;
import com.android.mms.ui.MessageUtils;
import com.baidu.mms.ui.ProgressQueryHandler;

import java.util.ArrayList;
import java.util.Iterator;

final class MultiActionQueryHandler
  extends ProgressQueryHandler
{
  final MsgListMultiActionFragment fragment;

  public MultiActionQueryHandler(MsgListMultiActionFragment fragment, ContentResolver resolver)
  {
    super(resolver);
    this.fragment = fragment;
  }

  /**
   * The cleanup refreshes the new-message indicator, the send-failure notifications and the unread
   * badge, because deleted messages may have been unread or failed.
   */
  protected void onDeleteComplete(int token, Object cookie, int result)
  {
    Intent intent = new Intent();
    switch (token)
    {
    default:
      return;
    // Fired once per message deleted by the background delete thread; the shared cleanup below
    // runs only once the progress count is complete or the delete has been cancelled.
    case 9700:
      Log.d("MsgListMultiActionFragment", "onDeleteComplete(): before update mConversation, ThreadId = " + this.fragment.conversation.getThreadId());
      if ((!incrementProgress()) && (!this.fragment.isDeleteCancelled()))
        return;
      // Reached only for the last step or after a cancel, so the notifications are refreshed once
      // per delete and not once per message.
      MessagingNotification.updateNewMessageIndicator(this.fragment.context, MessagingNotification.THREAD_NONE, false);
      this.fragment.updateSendFailedNotification();
      MessagingNotification.updateSendFailedNotification(this.fragment.context);
      Log.d("MsgListMultiActionFragment", "onDeleteComplete(): MessageCount = " + this.fragment.conversation.getMessageCount() + ", ThreadId = " + this.fragment.conversation.getThreadId());
      MessagingNotification.updateUnreadBadge(this.fragment.context);
      intent.putExtra("delete_all", false);
      dismissProgress();
      // The delete is over, so the back key may leave the screen again.
      this.fragment.deleteRunning = false;
      this.fragment.exitMultiSelectMode();
      return;
    // A delete-all completion gets the same notification refresh as 9700, but it has no progress
    // counting and does not reset deleteRunning.
    case 1801:
      MessagingNotification.updateNewMessageIndicator(this.fragment.context, MessagingNotification.THREAD_NONE, false);
      this.fragment.updateSendFailedNotification();
      MessagingNotification.updateSendFailedNotification(this.fragment.context);
      MessagingNotification.updateUnreadBadge(this.fragment.context);
      intent.putExtra("delete_all", true);
      this.fragment.exitMultiSelectMode();
      return;
    }
  }

  protected void onQueryComplete(int token, Object cookie, Cursor cursor)
  {
    switch (token)
    {
    default:
      return;
    case 9720:
    {
      // The cookie is the list of packed ids of the selected messages, the same list the delete
      // dialog and the DeleteThread use afterwards.
      ArrayList selectedIds = (ArrayList)cookie;
      boolean hasLocked = false;
      if (cursor != null)
      {
        try
        {
          // Look for a selected item matching both the row id and its transport type
          while (cursor.moveToNext())
          {
            long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            String transportType = cursor.getString(cursor.getColumnIndexOrThrow("transport_type"));
            Iterator iterator = selectedIds.iterator();
            while (iterator.hasNext())
            {
              long packedId = ((Long)iterator.next()).longValue();
              if ((rowId == ConversationListAdapter.getMessageId(packedId)) && (transportType.equals(ConversationListAdapter.getTransportType(packedId))))
              {
                hasLocked = true;
                break;
              }
            }
          }
        }
        finally
        {
          // The cursor is closed even if a column is missing and getColumnIndexOrThrow throws.
          cursor.close();
        }
      }
      // The dialog appears even when the cursor is null; in that case it is told nothing is
      // locked.
      MsgListMultiActionFragment.showDeleteDialog(new DeleteClickListener(this.fragment, selectedIds, this.fragment.queryHandler), selectedIds, hasLocked, this.fragment.context);
      return;
    }
    case 9527:
    {
      if (cursor == null)
      {
        Log.w("MsgListMultiActionFragment", "onQueryComplete, cursor is null.");
        return;
      }
      // A result that arrives after the fragment is detached is closed and dropped so that no
      // views are touched.
      if (!this.fragment.isAdded())
      {
        if (cursor != null)
          cursor.close();
        return;
      }
      long threadId = ((Long)cookie).longValue();
      // The cookie carries the thread id the query was started for; for example, a result for
      // thread 7 that arrives after the screen moved to thread 9 is discarded and a new query is
      // posted.
      if (threadId != this.fragment.conversation.getThreadId())
      {
        MsgListMultiActionFragment.logDebug("onQueryComplete: msg history query result is for threadId " + threadId + ", but mConversation has threadId " + this.fragment.conversation.getThreadId() + " starting a new query");
        this.fragment.postRefresh();
        if (cursor != null)
          cursor.close();
        return;
      }
      // changeCursor hands the cursor to the adapter, which owns it from here on. That is why this
      // branch does not close it.
      this.fragment.adapter.changeCursor(cursor);
      this.fragment.conversation.setMarkAsReadBlocked(false);
      this.fragment.restoreScrollPosition();
      this.fragment.refreshData();
      return;
    }
    case 1802:
    {
      ArrayList threadIds = (ArrayList)cookie;
      // Any returned row means at least one of the threads has locked messages; a null cursor
      // counts as none.
      boolean hasLocked = (cursor != null) && (cursor.getCount() > 0);
      MessageUtils.confirmDeleteThreads(new ConversationLoadTask(threadIds, false, this.fragment.queryHandler, this.fragment.context), threadIds, hasLocked, this.fragment.context);
      if (cursor != null)
        cursor.close();
      return;
    }
    }
  }
}
