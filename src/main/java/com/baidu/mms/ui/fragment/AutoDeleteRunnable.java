package com.baidu.mms.ui.fragment;

import android.content.SharedPreferences;

class AutoDeleteRunnable
  implements Runnable
{
  final RefreshRunnable refreshRunnable;

  AutoDeleteRunnable(RefreshRunnable paramRefreshRunnable)
  {
    this.refreshRunnable = paramRefreshRunnable;
  }

  /**
   * Writes the preference without blocking; apply commits it in the background.
   */
  public void run()
  {
    SharedPreferences.Editor localEditor = this.refreshRunnable.fragment.prefs.edit();
    localEditor.putBoolean("pref_key_auto_delete", true);
    localEditor.apply();
  }
}
