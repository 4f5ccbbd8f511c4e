/*
 * Runs on the UI thread after each RefreshRunnable pass and marks the fragment's message limits as
 * checked.
 */
package com.baidu.mms.ui.fragment;

class ListRefreshRunnable
  implements Runnable
{
  final RefreshRunnable refreshRunnable;

  ListRefreshRunnable(RefreshRunnable refreshRunnable)
  {
    this.refreshRunnable = refreshRunnable;
  }

  public void run()
  {
    this.refreshRunnable.fragment.markMessageLimitsChecked();
  }
}
