/*
 * Turns on the auto-delete preference in the fragment's shared preferences, saved with apply();
 * RefreshRunnable runs it when no thread is over the storage limit.
 */
package com.baidu.mms.ui.fragment;

import android.content.SharedPreferences;

class AutoDeleteRunnable
  implements Runnable
{
  final RefreshRunnable refreshRunnable;

  AutoDeleteRunnable(RefreshRunnable refreshRunnable)
  {
    this.refreshRunnable = refreshRunnable;
  }

  public void run()
  {
    SharedPreferences.Editor editor = this.refreshRunnable.fragment.prefs.edit();
    editor.putBoolean("pref_key_auto_delete", true);
    editor.apply();
  }
}
