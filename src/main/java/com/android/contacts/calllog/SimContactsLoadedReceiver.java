/*
 * Answers every broadcast it receives by reloading the fragment's call log; CallLogFragment
 * registers it for time-change and SIM-load actions.
 */
package com.android.contacts.calllog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SimContactsLoadedReceiver extends BroadcastReceiver {
    final CallLogFragment fragment;

    SimContactsLoadedReceiver(CallLogFragment f) {
        fragment = f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.reloadCallLog();
    }
}
