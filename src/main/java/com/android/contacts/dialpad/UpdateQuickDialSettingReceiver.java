/*
 * Broadcast receiver that, only when DualSimSwitch.isDualCard is set, starts a new thread running
 * RebootFlagRunnable with this receiver and the context; otherwise the broadcast is ignored.
 */
package com.android.contacts.dialpad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.sim.DualSimSwitch;

public class UpdateQuickDialSettingReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (DualSimSwitch.isDualCard) {
      Thread thread = new Thread(new RebootFlagRunnable(this, context));
      thread.start();
    }
  }

}
