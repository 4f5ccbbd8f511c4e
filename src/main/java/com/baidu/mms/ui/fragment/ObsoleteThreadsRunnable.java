/*
 * Deletes obsolete threads through the fragment's message query handler with token 1803. If the
 * draft cache reports that a draft is still being saved, it instead posts the fragment's deferred
 * runnable to run one second later.
 */
package com.baidu.mms.ui.fragment;

import android.util.Log;

import com.android.mms.MmsLog;
import com.android.mms.data.Conversation;
import com.android.mms.util.DraftCache;

class ObsoleteThreadsRunnable
  implements Runnable
{
  final ConversationListFragment fragment;

  ObsoleteThreadsRunnable(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void run()
  {
    if (Log.isLoggable("Mms:app", Log.VERBOSE))
      MmsLog.debug("mDeleteObsoleteThreadsRunnable getSavingDraft(): " + DraftCache.getInstance().getSavingDraft());
    // Retry later while a draft is still being saved
    if (DraftCache.getInstance().getSavingDraft())
      this.fragment.handler.postDelayed(this.fragment.deferredRunnable, 1000L);
    else
      Conversation.deleteObsoleteThreads(this.fragment.messageQueryHandler, 1803);
  }
}
