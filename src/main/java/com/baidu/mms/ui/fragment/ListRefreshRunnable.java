package com.baidu.mms.ui.fragment;

class ListRefreshRunnable
  implements Runnable
{
  final RefreshRunnable refreshRunnable;

  ListRefreshRunnable(RefreshRunnable paramRefreshRunnable)
  {
    this.refreshRunnable = paramRefreshRunnable;
  }

  /**
   * Runs on the UI thread.
   */
  public void run()
  {
    this.refreshRunnable.fragment.markMessageLimitsChecked();
  }
}
