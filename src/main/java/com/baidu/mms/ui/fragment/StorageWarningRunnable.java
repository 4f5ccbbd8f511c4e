/*
 * Opens WarnOfStorageLimitsActivity from the fragment; RefreshRunnable posts it two seconds after
 * finding a thread over the storage limit.
 */
package com.baidu.mms.ui.fragment;

import android.content.Intent;

import com.android.mms.ui.WarnOfStorageLimitsActivity;

class StorageWarningRunnable
  implements Runnable
{
  final RefreshRunnable refreshRunnable;

  StorageWarningRunnable(RefreshRunnable refreshRunnable)
  {
    this.refreshRunnable = refreshRunnable;
  }

  public void run()
  {
    this.refreshRunnable.fragment.startActivity(new Intent(this.refreshRunnable.fragment.getActivity(), WarnOfStorageLimitsActivity.class));
  }
}
