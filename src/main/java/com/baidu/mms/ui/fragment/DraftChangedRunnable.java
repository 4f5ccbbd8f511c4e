/*
 * Runs when a thread's draft state changes. It logs the thread id and draft flag when verbose
 * logging is enabled, then notifies the conversation adapter so the visible rows are rebound.
 */
package com.baidu.mms.ui.fragment;

import android.util.Log;

class DraftChangedRunnable
  implements Runnable
{
  final ConversationListFragment fragment;
  final boolean hasDraft;
  final long threadId;

  DraftChangedRunnable(ConversationListFragment fragment, long threadId, boolean hasDraft)
  {
    this.fragment = fragment;
    this.threadId = threadId;
    this.hasDraft = hasDraft;
  }

  public void run()
  {
    if (Log.isLoggable("Mms:app", Log.VERBOSE))
      this.fragment.logFormatted("onDraftChanged: threadId=" + this.threadId + ", hasDraft=" + this.hasDraft, new Object[0]);
    this.fragment.conversationAdapter.notifyDataSetChanged();
  }
}
