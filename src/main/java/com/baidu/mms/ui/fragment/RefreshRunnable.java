/*
 * Checks whether any thread exceeds the storage limit. If so, it posts a storage warning two
 * seconds later; otherwise it turns on auto-delete. In both cases it then marks the message limits
 * as checked on the UI thread.
 */
package com.baidu.mms.ui.fragment;

import com.android.mms.util.StorageLimitChecker;

class RefreshRunnable
  implements Runnable
{
  final ConversationListFragment fragment;

  RefreshRunnable(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void run()
  {
    if (StorageLimitChecker.hasThreadsOverLimit(this.fragment.getActivity()))
      this.fragment.handler.postDelayed(new StorageWarningRunnable(this), 2000L);
    else
      this.fragment.getActivity().runOnUiThread(new AutoDeleteRunnable(this));
    this.fragment.getActivity().runOnUiThread(new ListRefreshRunnable(this));
  }
}
