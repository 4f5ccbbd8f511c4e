/*
 * Answers date, time and timezone broadcasts by only setting the fragment's timeChanged flag,
 * leaving the reload to checkSimChanges.
 */
package com.android.contacts.calllog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeReceiver extends BroadcastReceiver {
    final CallLogFragment fragment;

    TimeReceiver(CallLogFragment f) {
        fragment = f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.timeChanged = true;
    }
}
